/*
 * Click action that dispatches SubmitAction, together with the navigation handle, to the
 * AccountStore each time it is invoked.
 */
package app.account2

import account.AccountStore
import account.SubmitAction
import app.navigation.NavHandle

internal class SubmitLambda(
    private val viewModel: AccountStore,
    private val navigator: NavHandle,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(
            action = SubmitAction,
            navigator = navigator
        )
    }
}
