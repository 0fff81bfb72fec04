/*
 * Builds a semantics block that sets the test tag to the back stack entry's destination route.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class EntryTagSemantics(private val backStackEntry: NavBackStackEntry) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A destination without a route throws here.
        semantics.testTag = this.backStackEntry.destination.route!!
    }
}
