package app.account2

import androidx.navigation.NavController

/**
 * Each call navigates to DELETE_ACCOUNT_COMPLETED with options from NavigateToRouteBuilder.
 */
class NavigateToRouteLambda(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavRoutes.DELETE_ACCOUNT_COMPLETED, NavigateToRouteBuilder)
    }
}
