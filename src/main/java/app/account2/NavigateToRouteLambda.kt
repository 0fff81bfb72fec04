package app.account2

/**
 * Each call navigates to DELETE_ACCOUNT_COMPLETED with options from NavOptionsBuilderLambda.
 */
class NavigateToRouteLambda(private val navController: f5.k_2) : Function0<Unit> {
    override fun invoke() {
        navController.m(NavRoutes.DELETE_ACCOUNT_COMPLETED, NavOptionsBuilderLambda)
    }
}
