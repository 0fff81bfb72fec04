package messages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import r2.u_2

class MessageSemanticsLambda(
    val backStackEntry: NavBackStackEntry,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        u_2.b(semanticsScope, backStackEntry.destination.route!!)
    }
}
