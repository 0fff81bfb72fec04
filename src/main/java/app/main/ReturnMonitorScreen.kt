/*
 * Shows the video for returning a monitor, taken from the dashboard store's state. On first
 * composition it dispatches the store's default action. It then observes the state and uses the
 * video of the first hero card that is at one of three removal steps.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import api.FlowStep
import com.brisatro.myzio.android.common.VideoContentScreen
import org.koin.androidx.compose.get

@Composable
fun ReturnMonitorScreen(
    modifier: Modifier = Modifier,
    store: DashboardStore = get(),
    onPlayVideo: (String) -> Unit,
    onClose: () -> Unit
) {
    // Keyed on the constant true, so the dispatch runs once when the screen enters composition,
    // and the effect's coroutine scope is handed to the store.
    LaunchedEffect(true) {
        store.launchDispatch(DefaultAction.INSTANCE, this)
    }
    // Recomposes whenever the store emits a new state, so the video can appear once the dashboard
    // loads.
    val state by store.state.collectAsState()
    // Video of the first hero card that is at a monitor removal step
    val video =
        (state.model as? DashboardAvailable)?.heroCards?.firstOrNull { cardModel ->
            cardModel.step == FlowStep.REMOVE_XT ||
                    cardModel.step == FlowStep.REMOVE_AT ||
                    cardModel.step == FlowStep.REMOVE_SHASTA_XT
        }?.video

    // Nothing is drawn while the model is not DashboardAvailable, while no hero card is at a
    // removal step, or while that card has no video.
    video?.let {
        VideoContentScreen(
            it,
            modifier,
            onPlayVideo,
            onClose,
        )
    }
}
