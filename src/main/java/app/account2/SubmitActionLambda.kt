/*
 * Each invocation submits NoOpAction to the account store, together with the scope given at
 * construction.
 */
package app.account2

import account.AccountStore
import app.account2.NoOpAction

class SubmitActionLambda(
    private val viewModel: AccountStore,
    private val scope: fg.e0_2
) : Function0<Unit> {
    override fun invoke() {
        val action = NoOpAction
        val currentScope = scope
        viewModel.submit(action, currentScope)
    }
}
