/*
 * Semantics block that sets the test tag to the back stack entry's destination route; a null route
 * throws.
 */
package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.semantics.testTag

class SetTagSemantics(
    private val item: NavBackStackEntry,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = item.destination.route!!
    }
}
