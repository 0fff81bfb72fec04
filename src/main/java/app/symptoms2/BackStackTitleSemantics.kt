/*
 * Supplies the test tag for a screen by copying its back-stack destination route.
 */
package app.symptoms2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class BackStackTitleSemantics(
    private val entry: NavBackStackEntry
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A destination with a null route throws here.
        receiver.testTag = entry.destination.route!!
    }
}
