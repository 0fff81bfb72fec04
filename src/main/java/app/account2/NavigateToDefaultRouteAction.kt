/*
 * Each call navigates the stored NavController to NavRoutes.defaultRoute, which is read at call
 * time.
 */
package app.account2

import androidx.navigation.NavController

class NavigateToDefaultRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke(): Unit {
        val target = NavRoutes.defaultRoute
        navController.navigate(target)
        return Unit
    }
}
