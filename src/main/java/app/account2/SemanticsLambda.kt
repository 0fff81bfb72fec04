/*
 * Semantics block that sets the test tag to the back-stack entry's destination route.
 */
package app.account2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class SemanticsLambda(
    private val state: NavBackStackEntry,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        receiver: SemanticsPropertyReceiver,
    ) {
        // A destination whose route is null throws here.
        receiver.testTag = state.destination.route!!
    }
}
