/*
 * Shows VideoContentScreen for the first dashboard video whose videoType matches. Until the
 * store's model is DashboardAvailable and holds such a video, it draws nothing.
 */
package app.main

import api.ActionType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.brisatro.myzio.android.common.VideoContentScreen
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import org.koin.androidx.compose.get

@Composable
fun VideoDetailsScreen(videoType: ActionType, modifier: Modifier = Modifier, store: DashboardStore = get(), onPlayVideo:(String)->Unit, onClose:()->Unit) {
    val state = store.state.collectAsState()
    // Keyed on a constant, the dispatch runs once when the screen enters composition, in a scope
    // that is cancelled when it leaves.
    LaunchedEffect(true) {
        store.launchDispatch(DefaultAction.INSTANCE, this)
    }
    val model = state.value.model as? DashboardAvailable
    val videoDetails = model?.videos?.find { it.videoType == videoType }
    if(videoDetails != null) {
        VideoContentScreen(videoContent = videoDetails.videoContent, modifier = modifier, onPlayVideo = onPlayVideo, onClose = onClose)
    }
}
