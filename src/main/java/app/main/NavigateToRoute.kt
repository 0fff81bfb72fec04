package app.main

import app.account.AccountDestination

class NavigateToRoute(val navController: f5.k_2) : () -> Unit {
    override fun invoke() {
        val route = AccountDestination.route
        // Always navigates to the account route, whatever screen is current.
        f5.k_2.n(navController, route, null, 6)
    }
}
