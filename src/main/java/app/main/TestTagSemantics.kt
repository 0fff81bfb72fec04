/*
 * Sets a semantics test tag to the back stack entry's destination route.
 */
package app.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

class TestTagSemantics(
    private val backStackEntry: NavBackStackEntry
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val destinationRoute = backStackEntry.destination.route
        // The !! throws NullPointerException when the destination has no route.
        semantics.testTag = destinationRoute!!
    }
}
