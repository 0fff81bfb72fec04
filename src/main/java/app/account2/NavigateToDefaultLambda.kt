package app.account2

import androidx.navigation.NavController

class NavigateToDefaultLambda(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        // Each call opens DELETE_ACCOUNT with no options.
        navController.navigate(NavRoutes.DELETE_ACCOUNT)
    }
}
