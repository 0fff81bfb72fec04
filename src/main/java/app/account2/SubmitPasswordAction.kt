package app.account2

import account.AccountStore
import account.ChangePassword

/**
 * Sends a ChangePassword intent built from the three password fields.
 */
class SubmitPasswordAction(
    val userRepository: AccountStore,
    val scope: fg.e0_2,
    val oldPassword: h1.n1_2<String>,
    val newPassword1: h1.n1_2<String>,
    val newPassword2: h1.n1_2<String>
) : () -> Unit {
    /**
     * Values are read when the action is invoked, not at construction, so the latest typed text is
     * sent.
     */
    override fun invoke() {
        val intent = ChangePassword(
            current = oldPassword.value,
            new1 = newPassword1.value,
            new2 = newPassword2.value
        )
        userRepository.launchDispatch(intent, scope)
    }
}
