/*
 * Tags a composable for tests with its navigation destination's route, applied through
 * Modifier.semantics.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class BackStackTagSemantics(private val backStackEntry: NavBackStackEntry) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Throws NullPointerException when the destination has no route.
        semantics.testTag = this.backStackEntry.destination.route!!
    }
}
