/*
 * A semantics block that reads screenState.s.w0, throwing when it is null, and passes that value
 * with the receiver to r2.u_2.b.
 */
package app.account2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry

class SetTestTagSemantics2(private val screenState: NavBackStackEntry) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(builder: SemanticsPropertyReceiver): Unit {
        val testTag = screenState.s.w0!!
        r2.u_2.b(builder, testTag)
        return Unit
    }
}
