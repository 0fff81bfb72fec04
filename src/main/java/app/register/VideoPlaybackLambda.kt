/*
 * Composable callable that renders RegisterZioSecondScreen for a back-stack entry, with semantics
 * built from that entry and two callbacks sharing one navigation controller.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class VideoPlaybackLambda(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        val a = navigator
        // mergeDescendants = false keeps child semantics nodes separate.
        RegisterZioSecondScreen(
            Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsAlt(p1)),
            NavigateToRoute2(a),
            ScreenResetAction(a),
        )
    }
}
