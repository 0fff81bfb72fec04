/*
 * Navigation options that pop the back stack up to and including Screens.targetRoute.
 */
package app.account2

import androidx.navigation.NavOptionsBuilder

object NavigateToRouteBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(Screens.targetRoute, PopUpToInclusiveAction)
    }
}
