/*
 * Turns dashboard items from the API into dashboard view models: a countdown, tip cards and
 * instructional videos. The functions share no state; each takes one item plus its context and
 * returns one model. The three video builders pick playable content for the device type and return
 * null when there is none, so callers must drop missing videos. Labels come from
 * SymptomTextFactory with the shared LabelResolver registry and a ScaleCalculator key.
 */
package app.dashboard

import api.ActionType
import api.AlertType
import api.CountdownItem
import api.DashboardItem
import api.ZioDeviceType
import app.data.SymptomTextFactory
import app.di.Banner
import app.di.WearingKind
import app.onboarding.ContentDetails
import app.onboarding.VideoContent
import app.onboarding.CardFactory.buildHeaderCard
import app.resources.ScaleCalculator
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import provider.LabelResolver
import provider.TextValue
import com.brisatro.myzio.android.R

internal fun applyingZioVideo(
    item: DashboardItem<ActionType>,
    deviceType: ZioDeviceType
): VideoDetails? {
    // A null here means the device type has no applying content, and the whole function returns
    // null; thumbnail and label are the same for every device type.
    val videoContent = VideoContent.forPatchingContent(deviceType)
    return if (videoContent != null) {
        VideoDetails(
            videoType = item.type,
            imageUrl = "https://videos.patchapp.example/2.0/common/thumbnails/applying_zio.png",
            label = SymptomTextFactory.create(
                LabelResolver.registry,
                ScaleCalculator.applyingZioVideoLabel
            ),
            videoContent = videoContent
        )
    } else null
}

internal fun countdownDetails(
    countdown: CountdownItem,
    endDate: LocalDate,
    message: LabelResolver
): CountdownDetails {
    // Today comes from the system clock in the device's current time zone, so the result changes
    // at local midnight and when the time zone changes.
    val today: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    // Days left never goes negative and stays 0 once endDate has passed; for example, today the
    // 10th and endDate the 14th gives 4.
    val daysLeft: Int = today.daysUntil(endDate).coerceAtLeast(0)
    // daysWorn is prescribed minus left, clamped at 0: 14 prescribed and 4 left gives 10, a past
    // end date gives the full prescribed duration, and more days left than prescribed gives 0.
    return CountdownDetails(
        daysPrescribed = countdown.prescribedDuration,
        daysLeft = daysLeft,
        daysWorn = (countdown.prescribedDuration - daysLeft).coerceAtLeast(0),
        buttonPressCount = countdown.buttonPresses,
        label = TextValue(key = R.string.days_to_go_label, value = daysLeft),
        message = message
    )
}

internal fun flyingTips(
    item: DashboardItem<AlertType>,
    pages: List<PlanWithActivities>
): TipDetails {
    // useSingleScreen is true only for exactly one page; an empty list gives false, as do two or
    // more pages.
    return TipDetails(
        tipType = item.type,
        image = WearingKind.FLYING,
        label = SymptomTextFactory.create(
            LabelResolver.registry,
            ScaleCalculator.flyingTipLabel
        ),
        useSingleScreen = pages.size == 1,
        pages = pages
    )
}

internal fun removingZioVideo(
    item: DashboardItem<ActionType>,
    deviceType: ZioDeviceType
): VideoDetails? {
    // Same shape as applyingZioVideo but with removing content; returns null when the device type
    // has none.
    val videoContent = VideoContent.forRemovingContent(deviceType)
    return if (videoContent != null) {
        VideoDetails(
            videoType = item.type,
            imageUrl = "https://videos.patchapp.example/2.0/common/thumbnails/removing_zio.png",
            label = SymptomTextFactory.create(
                LabelResolver.registry,
                ScaleCalculator.removingZioVideoLabel
            ),
            videoContent = videoContent
        )
    } else null
}

internal fun wearingZioVideo(
    item: DashboardItem<ActionType>,
    deviceType: ZioDeviceType
): VideoDetails? {
    // Branches follow the declaration order of the device types; others have no video
    val videoContent = when (deviceType.ordinal) {
        // Ordinals 3 and 5 get identical content; ordinals 0, 1 and any above 5 fall to null, so
        // the function returns null.
        2 -> buildHeaderCard(
            ContentDetails(
                "https://videos.patchapp.example/zioxt/he/introduction_zio_service/introduction_zio_service.png",
                "https://videos.patchapp.example/zioxt/he/introduction_zio_service/introduction_zio_service.m3u8"
            )
        )
        3 -> buildHeaderCard(
            ContentDetails(
                "https://videos.patchapp.example/zioat/he/wearing_patch/wearing_patch.png",
                "https://videos.patchapp.example/zioat/he/getting_started/step5/step5.m3u8"
            )
        )
        4 -> buildHeaderCard(
            ContentDetails(
                "https://videos.patchapp.example/zio/he/introduction_zio_service/introduction_zio_service.png",
                "https://videos.patchapp.example/zio/he/introduction_zio_service/introduction_zio_service.m3u8"
            )
        )
        5 -> buildHeaderCard(
            ContentDetails(
                "https://videos.patchapp.example/zioat/he/wearing_patch/wearing_patch.png",
                "https://videos.patchapp.example/zioat/he/getting_started/step5/step5.m3u8"
            )
        )
        else -> null
    }
    // The content picked above is wrapped with a thumbnail and label shared by all device types.
    return if (videoContent != null) {
        VideoDetails(
            videoType = item.type,
            imageUrl = "https://videos.patchapp.example/2.0/common/thumbnails/wearing_zio.png",
            label = SymptomTextFactory.create(
                LabelResolver.registry,
                ScaleCalculator.wearingZioVideoLabel
            ),
            videoContent = videoContent
        )
    } else null
}

internal fun wearingTips(
    item: DashboardItem<AlertType>,
    duringDay1Banners: List<Banner>,
    afterDay1Banners: List<Banner>
): TipDetails {
    // Always two pages, during day 1 first and after day 1 second; useSingleScreen keeps its
    // default.
    return TipDetails(
        tipType = item.type,
        image = WearingKind.WEARING,
        label = SymptomTextFactory.create(
            LabelResolver.registry,
            ScaleCalculator.wearingTipLabel
        ),
        pages = listOf(
            WearingDuringDay1Page(banners = duringDay1Banners),
            WearingAfterDay1Page(banners = afterDay1Banners)
        )
    )
}
