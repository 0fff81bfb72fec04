/*
 * Each call navigates the stored NavController to NavRoutes.targetRoute, which is read at call
 * time.
 */
package app.account2

import androidx.navigation.NavController

class NavigateToRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke(): Unit {
        val target = NavRoutes.targetRoute
        navController.navigate(target)
        return Unit
    }
}
