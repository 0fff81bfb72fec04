/*
 * Shows ReturnMonitorScreen with its modifier tagged by the entry's route. A video URL goes to
 * PlayVideoHandler to open the player, and closing pops the back stack through NavigateUpAction.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
fun VideoPlayerRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
        ReturnMonitorScreen(
            Modifier.semantics(
                false,
                TestTagSemantics(backStackEntry)
            ),
            onPlayVideo = PlayVideoHandler(navController),
            onClose = NavigateUpAction(navController),
        )
}
