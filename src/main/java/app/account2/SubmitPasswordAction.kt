/*
 * Builds a ChangePassword intent from the three password states and hands it, with scope, to
 * userRepository.launchDispatch. The states are read when the action is invoked, not when it is
 * built, so each click sends the current text. No validation happens here.
 */
package app.account2

import account.AccountStore
import account.ChangePassword
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SubmitPasswordAction(
    val userRepository: AccountStore,
    val scope: CoroutineScope,
    val oldPassword: MutableState<String>,
    val newPassword1: MutableState<String>,
    val newPassword2: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val intent = ChangePassword(
            oldPassword = oldPassword.value,
            newPassword1 = newPassword1.value,
            newPassword2 = newPassword2.value
        )
        userRepository.launchDispatch(intent, scope)
    }
}
