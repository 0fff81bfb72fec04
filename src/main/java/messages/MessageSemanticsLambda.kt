/*
 * Tags a composable's semantics with its navigation destination's route as the test tag.
 */
package messages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.semantics.testTag

class MessageSemanticsLambda(
    val backStackEntry: NavBackStackEntry,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        // Throws if the destination has no route.
        semanticsScope.testTag = backStackEntry.destination.route!!
    }
}
