package app.account2

import androidx.navigation.NavController

/**
 * Navigates to AccountRoutes.messageRoute on every invocation.
 */
class ShowMessageAction(val messageSource: NavController) : () -> Unit {
    override fun invoke() {
        val route = AccountRoutes.messageRoute
        messageSource.navigate(route)
    }
}
