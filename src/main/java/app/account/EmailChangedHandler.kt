/*
 * Callback that first stores the new email address in the shared MutableState, then dispatches
 * RequestPasswordReset for that address through the store using the given scope.
 */
package app.account

import account.AccountStore
import account.RequestPasswordReset
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class EmailChangedHandler(
    private val email: MutableState<String>,
    private val accountStore: AccountStore,
    private val coroutineScope: CoroutineScope,
) : (String) -> Unit {
    override fun invoke(emailAddress: String) {
        email.value = emailAddress
        accountStore.dispatch(RequestPasswordReset(emailAddress), coroutineScope)
    }
}
