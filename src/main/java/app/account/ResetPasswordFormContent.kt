/*
 * Keeps the modifier, state and submit callback so ResetPasswordForm can be called with a supplied
 * Composer.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import account.AccountState
import mvi.MviState

/** Forwards the reset-password arguments to ResetPasswordForm. */
internal class ResetPasswordFormContent(
    val modifier: Modifier,
    val errorState: MviState<AccountState>,
    val onSubmit: (String, String) -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is unused and no defaultMask is passed; changed goes with bit 0 set, so 6 becomes 7.
        ResetPasswordForm(
            modifier,
            errorState,
            onSubmit,
            p1,
            updateChangedFlags(changed or 0b0001),
        )
    }
}
