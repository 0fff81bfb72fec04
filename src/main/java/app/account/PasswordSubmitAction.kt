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
     * The first argument becomes newPw1 and the second becomes newPw2. The email is fixed when the
     * action is constructed.
     */
    override fun invoke(
        password1: String,
        password2: String,
    ) = accountStore.dispatch(ResetPassword(newPw1 = password1, newPw2 = password2, email = email), coroutineScope)
}
