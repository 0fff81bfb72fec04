/*
 * Wraps a NavController as a no-argument callback; the route is read from AccountRoutes on each
 * call rather than stored.
 */
package app.account2

import androidx.navigation.NavController

/**
 * Navigates to AccountRoutes.otherMessageRoute on every invocation.
 */
class ShowOtherMessageAction(val messageSource: NavController) : () -> Unit {
    override fun invoke() {
        val route = AccountRoutes.otherMessageRoute
        messageSource.navigate(route)
    }
}
