package app.account2

/**
 * Content for ACCOUNT_CONFIRMATION; completing it moves on to DELETE_ACCOUNT_COMPLETED.
 */
class BackStackEntryContent(
    private val navController: f5.k_2,
) : Function3<f5.h_2, h1.i_2, Int, Unit> {
    override fun invoke(backStackEntry: f5.h_2, composer: h1.i_2, changed: Int) {
        val navigator = navController
        AccountConfirmationScreen(
            ah.m_2.N(t1.f.a_2.f, false, ConfirmationTestTagLambda(backStackEntry)),
            null,
            NavigateToRouteBuilder(navigator),
            NavigateToRouteLambda(navigator),
            composer,
            0,
            2,
        )
    }
}
