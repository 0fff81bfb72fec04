/*
 * When invoked, dispatches a ResetAccountAction built with true to the held account store.
 */
package app.account2

import account.AccountStore
import account.ResetAccountAction

class ResetStateAction(val accountStore: AccountStore): () -> Unit {
    override fun invoke() {
        accountStore.dispatch(ResetAccountAction(true))
    }
}
