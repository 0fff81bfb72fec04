package app.account

import account.AccountStore
import account.ResetPassword
import kotlinx.coroutines.CoroutineScope

class PasswordSubmitAction(
    private val accountStore: AccountStore,
    private val email: String,
    private val coroutineScope: CoroutineScope,
) : (String, String) -> Unit {
    /**
     * The first argument becomes password1 and the second password2. The reset code (email) is fixed when the
     * action is constructed.
     */
    override fun invoke(
        password1: String,
        password2: String,
    ) {
        accountStore.launchDispatch(ResetPassword(password1 = password1, password2 = password2, resetToken = email), coroutineScope)
    }
}
