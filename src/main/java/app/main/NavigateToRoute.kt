/*
 * No-argument callback that navigates the given NavController to AccountDestination.route with
 * default options.
 */
package app.main

import androidx.navigation.NavController
import app.account.AccountDestination

class NavigateToRoute(val navController: NavController) : () -> Unit {
    override fun invoke() {
        val route = AccountDestination.route
        navController.navigate(route)
    }
}
