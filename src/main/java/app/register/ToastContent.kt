/*
 * Composes the monitor screen for a back-stack entry, adding test-tag semantics. Video playback
 * goes to VideoUrlOpener, and closing pops the back stack.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ToastContent(private val host: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // extra is the entry's "toastMessage" argument, or null when there are no arguments or the
        // key is missing.
        ApplyMonitorScreen(
            Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsAlt(it)),
            onPlayVideo = VideoUrlOpener(host),
            onClose = ScreenRefresher(host),
            extra = it.arguments?.getString("toastMessage", null),
        )
    }
}
