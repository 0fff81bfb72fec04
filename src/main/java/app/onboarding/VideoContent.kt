/*
 * Supplies onboarding content for each device. Two companion factories map a ZioDeviceType to a
 * VideoContent, which VideoContentDefaults builds from a ContentDetails and a list that depends on
 * the device. Device types the factories don't handle get null instead. ZIO_AT and ZIO_MCT share
 * identical details in both factories, while ZIO_MONITOR and ZIO_XT follow the same shape with
 * their own URLs.
 */
package app.onboarding

import app.content.returnKitStep
import app.di.ActionProvider
import app.di.CardImage
import app.di.Cta
import provider.LabelResolver
import api.ZioDeviceType

/**
 * Every field has a default, so VideoContent() is a card with no image, text, calls to action or
 * items.
 */
data class VideoContent(override val image: CardImage? = null,
                        override val heading: LabelResolver? = null,
                        override val message: LabelResolver? = null,
                        override val mainCta: Cta? = null,
                        override val subCta: Cta? = null,
                        val items: List<ContentDetails> = emptyList(),
                        ) : ActionProvider {

    companion object {
        /**
         * Accepts a null device type, which falls through to else and returns null, like any
         * unlisted type.
         */
        fun forPatchingContent(deviceType: ZioDeviceType?): VideoContent? {

            val patchingContent = when(deviceType) {
                ZioDeviceType.ZIO_AT -> {
                    // ZIO_AT gets a video with the intro items from
                    // VideoContentDefaults.introItems().
                    VideoContentDefaults.patchingContent(ContentDetails("https://videos.app.example/at/he/applying_patch/applying_patch.png", "https://videos.app.example/at/he/getting_started/intro/intro.m3u8"), VideoContentDefaults.introItems())
                }
                ZioDeviceType.ZIO_MONITOR -> {
                    // ZIO_MONITOR and ZIO_XT pass an empty list instead of intro items.
                    VideoContentDefaults.patchingContent(ContentDetails("https://videos.app.example/base/he/prep_application/prep_application.png", "https://videos.app.example/base/he/prep_application/prep_application.m3u8"), emptyList())
                }
                ZioDeviceType.ZIO_XT -> {
                    VideoContentDefaults.patchingContent(ContentDetails("https://videos.app.example/xt/he/xt_prep_application/xt_prep_application.png", "https://videos.app.example/xt/he/xt_prep_application/xt_prep_application.m3u8"), emptyList())
                }
                ZioDeviceType.ZIO_MCT -> {
                    // ZIO_MCT repeats the ZIO_AT image, content and intro items exactly.
                    VideoContentDefaults.patchingContent(ContentDetails("https://videos.app.example/at/he/applying_patch/applying_patch.png", "https://videos.app.example/at/he/getting_started/intro/intro.m3u8"), VideoContentDefaults.introItems())
                }
                else -> null
            }

            return patchingContent;
        }

        /**
         * Takes a non-null device type, but unlisted types still yield null through the else
         * branch.
         */
        fun forRemovingContent(deviceType: ZioDeviceType): VideoContent? {
            val removingContent = when(deviceType) {
                ZioDeviceType.ZIO_AT -> {
                    // ZIO_AT opens a full-page web link rather than a video and passes null for
                    // the step list.
                    VideoContentDefaults.removingContent(ContentDetails("https://videos.app.example/at/he/removing_patch/removing_patch.png", "https://help.app.example/at.html?isMobile=true&noNav=true#answer-removing-1", ContentType.WEB_LINK_FULL_PAGE), null)
                }

                ZioDeviceType.ZIO_MONITOR -> {
                    // ZIO_MONITOR pairs its video with two steps, LabelResolver.returnPatchStep
                    // and then returnKitStep.
                    VideoContentDefaults.removingContent(ContentDetails("https://videos.app.example/base/he/returning_patch/returning_patch.png", "https://videos.app.example/base/he/returning_patch/returning_patch.m3u8"), listOf(LabelResolver.returnPatchStep, returnKitStep))
                }

                ZioDeviceType.ZIO_XT -> {
                    VideoContentDefaults.removingContent(ContentDetails("https://videos.app.example/xt/he/returning_patch/returning_patch.png", "https://videos.app.example/xt/he/returning_patch/returning_patch.m3u8"), listOf(LabelResolver.returnPatchStep, returnKitStep))
                }

                ZioDeviceType.ZIO_MCT -> {
                    // ZIO_MCT uses the same web link and null step list as ZIO_AT.
                    VideoContentDefaults.removingContent(ContentDetails("https://videos.app.example/at/he/removing_patch/removing_patch.png", "https://help.app.example/at.html?isMobile=true&noNav=true#answer-removing-1", ContentType.WEB_LINK_FULL_PAGE), null)
                }
                else -> null
            }

            return removingContent
        }
    }
}
