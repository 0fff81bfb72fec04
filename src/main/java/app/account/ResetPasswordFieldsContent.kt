/*
 * Stores the UI state, two strings and both callbacks, then calls CreateAccountBody with them and
 * the Composer passed to invoke.
 */
package app.account

import androidx.compose.runtime.Composer
import account.AccountState
import mvi.MviState

internal class ResetPasswordFieldsContent(
    val uiState: MviState<AccountState>,
    val title: String,
    val message: String,
    val onConfirm: Function3<String, String, String, Unit>,
    val onCancel: Function2<String, String, Unit>,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Ignores p2; changed gets bit 0 set, so 8 becomes 9.
        CreateAccountBody(
            uiState,
            title,
            message,
            onConfirm,
            onCancel,
            p1,
            updateChangedFlags(changed or 0b0001),
            defaultMask,
        )
    }
}
