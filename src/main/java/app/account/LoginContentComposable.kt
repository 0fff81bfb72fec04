/*
 * Restart lambda for LoginContent. It stores the controller, the modifier, both callbacks and the
 * flags, and on each invoke it replays the call with them, ignoring the composer's own changed
 * argument.
 */
package app.account

import account.AccountStore
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.input.InputHelpers

class LoginContentComposable(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val controller: AccountStore,
    val onClick: Function0<Unit>,
    val onValueChange: Function1<String, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Bit 0 forces the restarted call to recompose
        val localChangedFlags = changedFlags or 1
        // onValueChange goes in before onClick, the reverse of the constructor order; defaultFlags
        // passes through unchanged.
        LoginContent(
            controller,
            modifier,
            onValueChange,
            onClick,
            composer,
            InputHelpers.updateChangedFlags(localChangedFlags),
            defaultFlags
        )
        return Unit
    }
}
