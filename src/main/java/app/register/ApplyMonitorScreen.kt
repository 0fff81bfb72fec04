/*
 * Composable that records a view event, starts the dashboard load, and shows a video screen for
 * the first hero card in one of four apply steps. It reads the store's state, so each new state
 * recomposes and re-resolves the video. Its callbacks and extra pass through unchanged to
 * VideoScreen.
 */
package app.register

import api.FlowStep
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import app.di.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.get
import com.brisatro.myzio.android.common.ScreenTracking
import com.brisatro.myzio.android.common.VideoScreen

/**
 * Resolves the apply-monitor video from the current dashboard state
 * and delegates to [VideoScreen].
 */
@Composable
internal fun ApplyMonitorScreen(
    modifier: Modifier = Modifier,
    store: DashboardStore = get(),
    onPlayVideo: (String) -> Unit,
    onClose: () -> Unit,
    extra: String? = null,
) {
    val screenModifier = modifier
    val screenStore = store
    val screenExtra = extra
    run {
        ScreenTracking.Track(AnalyticsEvent.ViewZioApplication)
        val launchStore = screenStore
        // The dashboard is loaded once, on first composition.
        LaunchedEffect(true) { launchStore.launchDispatch(DefaultAction.INSTANCE, this) }
        // collectAsState subscribes to the store's state flow, so each emitted state recomposes
        // this block and repeats the card lookup below.
        val state = screenStore.state.collectAsState().value
        // The safe cast yields null for any other model type, which short-circuits the whole chain
        // below.
        val available = state.model as? DashboardAvailable
        // firstOrNull takes the earliest match in heroCards order, and the video is read only from
        // that card: if cards 0 and 2 both match and card 0 has no video, the result is null even
        // though card 2 has one.
        val applyVideo =
            available
                ?.heroCards
                ?.firstOrNull { packageCard ->
                    packageCard.step == FlowStep.REGISTER_APPLY ||
                        packageCard.step == FlowStep.APPLY_XT ||
                        packageCard.step == FlowStep.APPLY_AT ||
                        packageCard.step == FlowStep.APPLY_SHASTA_XT
                }?.video

        // Nothing renders unless the state is DashboardAvailable with a matching card that has a
        // video.
        applyVideo?.let { config ->
            VideoScreen(
                config,
                screenModifier,
                onPlayVideo,
                onClose,
                screenExtra,
            )
        }
    }
}
