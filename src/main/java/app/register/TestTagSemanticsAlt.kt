/*
 * Semantics block that sets the test tag to the back-stack entry's destination route. The route
 * must be non-null, because !! throws otherwise. The body matches TestTagSemanticsC.
 */
package app.register

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

class TestTagSemanticsAlt(private val entry: NavBackStackEntry) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = entry.destination.route!!
    }
}
