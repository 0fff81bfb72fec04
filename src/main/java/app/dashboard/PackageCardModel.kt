package app.dashboard

import api.FlowStep
import app.di.Cta
import app.di.MonitorAction
import app.model.CardType
import app.onboarding.VideoContent
import provider.LabelResolver

/**
 * A hero card of the dashboard, built from the server's HeroCardItem: what the patient should do
 * next with the monitor (track the package, register and apply it, remove and return it).
 */
data class PackageCardModel(
    val deviceType: CardType,
    val deviceAction: MonitorAction,
    val title: LabelResolver,
    val message: LabelResolver,
    val actionButton: Cta,
    val video: VideoContent? = null,
    val linkUrl: String? = null,
) {
    val step: FlowStep get() = deviceType
}
