/*
 * Shaped as a DisposableEffect body. Each time it is invoked, it reads the account state and
 * passes the current email value to onEmailError when the model is RequestPasswordResetSuccessful
 * and no request is in progress.
 */
package app.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import mvi.MviState
import account.RequestPasswordResetSuccessful
import account.AccountState

class EmailErrorEffect(
    private val onEmailError: (String) -> Unit,
    private val accountState: State<MviState<AccountState>>,
    private val email: MutableState<String>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val state = accountState.value
        // Only report the email address once the request is no longer in progress.
        if (!state.inProgress && state.model is RequestPasswordResetSuccessful) {
            onEmailError(email.value)
        }
        // There is nothing to clean up, so the disposal does nothing.
        return p1.onDispose { }
    }
}
