/*
 * Holds the string resource ids of the getting-started steps, card, list and header, the removal
 * steps, and the video and tip labels. Each id is a @JvmField on an object, so Java callers read
 * it as a plain static field rather than through a getter.
 */
package app.resources

import com.brisatro.myzio.android.R

/**
 * String resource ids of the getting-started and removal content.
 */
object ScaleCalculator {
    /**
     * The five steps are separate fields, not a list, so a screen that shows them in order names
     * each one itself.
     */
    @JvmField val gettingStartedStep1 = R.string.getting_started_step1
    @JvmField val gettingStartedStep2 = R.string.getting_started_step2
    @JvmField val gettingStartedStep3 = R.string.getting_started_step3
    @JvmField val gettingStartedStep4 = R.string.getting_started_step4
    @JvmField val gettingStartedStep5 = R.string.getting_started_step5
    @JvmField val gettingStartedCardTitle = R.string.getting_started_card_title
    @JvmField val gettingStartedListTitle = R.string.getting_started_list_title
    @JvmField val gettingStartedListSubtitle = R.string.getting_started_list_subtitle
    @JvmField val gettingStartedHeaderTitle = R.string.getting_started_header_title
    @JvmField val gettingStartedHeaderSubtitle = R.string.getting_started_header_subtitle
    /**
     * The removal content is its title followed by two return steps, the patch and then the kit.
     */
    @JvmField val removingTitle = R.string.removing_title
    @JvmField val returnPatchStep = R.string.return_patch_step
    @JvmField val returnKitStep = R.string.return_kit_step
    /**
     * These are the labels of the three how-to videos and the two tips.
     */
    @JvmField val applyingZioVideoLabel = R.string.applying_zio_video_label
    @JvmField val removingZioVideoLabel = R.string.removing_zio_video_label
    @JvmField val wearingZioVideoLabel = R.string.wearing_zio_video_label
    @JvmField val flyingTipLabel = R.string.flying_tip_label
    @JvmField val wearingTipLabel = R.string.wearing_tip_label
}
