/*
 * Maps a DashboardBundle to a DashboardModel as a function object. invoke picks
 * NoConnectionActivity when the bundle carries no dashboard. Otherwise it builds a
 * DashboardAvailable section by section, with countdowns, hero cards, tips and videos each passed
 * through a private factory and researchConsent copied as is. Texts are LabelResolvers made from
 * resource ids, some with a value to fill in, so the strings are resolved later by whoever shows
 * them.
 */
package app.dashboard

import api.ActionType
import api.AlertType
import api.CountdownItem
import api.DashboardItem
import api.FlowStep
import api.HeroCardItem
import api.ZioDeviceType
import app.core.DashboardModel
import app.data.SymptomTextFactory
import app.di.Banner
import app.di.ButtonActions
import app.di.MonitorAction
import app.di.WearingKind
import app.onboarding.VideoContent
import com.brisatro.myzio.android.R
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import provider.LabelResolver
import provider.TextValue
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Turns a DashboardBundle into the dashboard's model. Without a dashboard (no connection, or no
 * items in the answer) the model is NoConnectionActivity; otherwise each section of the answer is
 * built by its factory, and videos only when the active monitor's type is known.
 */
object DashboardBundleMapper : (DashboardBundle) -> DashboardModel {
    override fun invoke(bundle: DashboardBundle): DashboardModel {
        // Only a null dashboard picks NoConnectionActivity; a dashboard with empty lists still
        // gives a DashboardAvailable with empty sections.
        val dashboard = bundle.dashboard ?: return NoConnectionActivity.INSTANCE
        // May be null; it decides whether any videos are built and which hero card videos are
        // chosen.
        val deviceType = bundle.monitorType
        // Countdowns with a blank endOfWearDate are dropped before parsing. A null monitor type
        // leaves videos empty, and mapNotNull drops items that video maps to null.
        return DashboardAvailable(
            countdown = dashboard.countdowns.filter { it.endOfWearDate.isNotBlank() }.map { countdown(it) },
            heroCards = dashboard.heroCards.map { heroCard(it, bundle) },
            tips = dashboard.tips.map { tip(it) },
            researchConsent = bundle.researchConsent,
            videos = if (deviceType == null) emptyList() else dashboard.videos.mapNotNull { video(it, deviceType) },
        )
    }

    private fun countdown(item: CountdownItem): CountdownDetails {
        // endOfWearDate must be ISO year-month-day text; any other non-blank text makes parse
        // throw, and invoke does not catch it.
        val endDate = LocalDate.parse(item.endOfWearDate)
        // Formatted in the long localized style of the default locale, so the month is written as
        // a word where that locale does so.
        val shownDate = endDate.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        // The formatted date fills the value of the countdown_message text.
        return countdownDetails(item, endDate, TextValue(key = R.string.countdown_message, value = shownDate))
    }

    /**
     * As an expression with no else, the when must cover every FlowStep. A new FlowStep value
     * fails to compile here until it gets a branch.
     */
    private fun heroCard(item: HeroCardItem, bundle: DashboardBundle): PackageCardModel = when (item.type) {
        // The expected delivery date fills the message and the tracking URL becomes the card's
        // link; this card has no video.
        FlowStep.PACKAGE_TRACKING -> PackageCardModel(
            deviceType = item.type,
            deviceAction = MonitorAction.TRACK_PACKAGE,
            title = text(R.string.hero_package_title),
            message = TextValue(key = R.string.hero_package_message, value = item.expectedDeliveryDate),
            actionButton = ButtonActions.TRACK_PACKAGE,
            linkUrl = item.trackingURL,
        )
        // The bundle's first name fills the title. forPatchingContent gets the monitor type even
        // when it is null.
        FlowStep.REGISTER_APPLY -> PackageCardModel(
            deviceType = item.type,
            deviceAction = MonitorAction.REGISTER_MONITOR,
            title = TextValue(key = R.string.hero_register_title, value = bundle.firstName),
            message = text(R.string.hero_register_message),
            actionButton = ButtonActions.REGISTER_MONITOR,
            video = VideoContent.forPatchingContent(bundle.monitorType),
        )
        // The three apply steps share one set of texts and use the secondary register button.
        FlowStep.APPLY_XT, FlowStep.APPLY_AT, FlowStep.APPLY_SHASTA_XT -> PackageCardModel(
            deviceType = item.type,
            deviceAction = MonitorAction.REGISTER_MONITOR,
            title = text(R.string.hero_apply_title),
            message = text(R.string.hero_apply_message),
            actionButton = ButtonActions.REGISTER_MONITOR_SECONDARY,
            video = VideoContent.forPatchingContent(bundle.monitorType),
        )
        // The removal video is made only when the monitor type is known; otherwise the card has no
        // video.
        FlowStep.REMOVE_XT, FlowStep.REMOVE_AT, FlowStep.REMOVE_SHASTA_XT -> PackageCardModel(
            deviceType = item.type,
            deviceAction = MonitorAction.RETURN_MONITOR,
            title = text(R.string.hero_remove_title),
            message = text(R.string.hero_remove_message),
            actionButton = ButtonActions.RETURN_MONITOR,
            video = bundle.monitorType?.let { VideoContent.forRemovingContent(it) },
        )
    }

    /** AT monitors send through a gateway, so their wearing pages add the gateway advice. */
    @Suppress("UNCHECKED_CAST")
    private fun tip(item: DashboardItem<AlertType>): TipDetails = when (item.type) {
        // XT wearing tips pair the basic activities with the gateway activities.
        AlertType.WEARING_XT -> wearingTips(item, ActivityLists.basicActivities, ActivityLists.gatewayActivities)
        // The cast to List<Banner> is not checked at run time because generic types are erased,
        // hence the suppression above.
        AlertType.WEARING_AT -> wearingTips(item, ActivityLists.extendedActivities as List<Banner>, ActivityLists.fullActivities)
        AlertType.FLYING_XT -> flyingTips(item, listOf(FlyingZioPlan.INSTANCE))
        // AT flying tips get the traveling page after the flying one; XT gets the flying page
        // only.
        AlertType.FLYING_AT -> flyingTips(item, listOf(FlyingZioPlan.INSTANCE, TravelingZioPlan.INSTANCE))
        // Fell-off tips have one page, DefaultPlan.
        AlertType.FELL_OFF -> TipDetails(item.type, WearingKind.FELL_OFF, text(R.string.fell_off_tip_label), pages = listOf(DefaultPlan.INSTANCE))
        // Multiple-device tips pass no pages and keep TipDetails' default.
        AlertType.MULTIPLE_DEVICES -> TipDetails(item.type, WearingKind.MULTIPLE_MONITORS, text(R.string.multiple_devices_tip_label))
    }

    /**
     * Apply, wearing and remove videos are each built for the given device type; LOGGING_SYMPTOMS
     * gives null, which the caller's mapNotNull drops.
     */
    private fun video(item: DashboardItem<ActionType>, deviceType: ZioDeviceType): VideoDetails? = when (item.type) {
        ActionType.APPLY_XT, ActionType.APPLY_AT, ActionType.APPLY_MCT, ActionType.APPLY_SHASTA -> applyingZioVideo(item, deviceType)
        ActionType.WEARING_XT, ActionType.WEARING_AT, ActionType.WEARING_SHASTA, ActionType.WEARING_MCT -> wearingZioVideo(item, deviceType)
        ActionType.REMOVE_XT, ActionType.REMOVE_AT, ActionType.REMOVE_MCT, ActionType.REMOVE_SHASTA -> removingZioVideo(item, deviceType)
        ActionType.LOGGING_SYMPTOMS -> null
    }

    /**
     * Texts without a value to fill in are made through SymptomTextFactory with
     * LabelResolver.registry.
     */
    private fun text(id: Int): LabelResolver = SymptomTextFactory.create(LabelResolver.registry, id)
}
