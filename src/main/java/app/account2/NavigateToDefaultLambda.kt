package app.account2

class NavigateToDefaultLambda(private val navController: f5.k_2) : Function0<Unit> {
    override fun invoke() {
        // Each call opens DELETE_ACCOUNT with null options.
        f5.k_2.n(navController, NavRoutes.DELETE_ACCOUNT, null, 6)
    }
}
