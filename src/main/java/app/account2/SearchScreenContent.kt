package app.account2

/**
 * Content for VIEW_ACCOUNT; the back, up and toast callbacks are all bound to the same controller.
 */
class SearchScreenContent(private val navController: f5.k_2) : Function3<f5.h_2, h1.i_2, Int, Unit> {
    override fun invoke(backStackEntry: f5.h_2, composer: h1.i_2, changed: Int) {
        val navigator = navController
        ViewAccountScreen(
            ah.m_2.N(t1.f.a_2.f, false, AccountTestTagLambda(backStackEntry)),
            null,
            null,
            PopBackStackAction(navigator),
            NavigateUpAction(navigator),
            ShowToastLambda(navigator),
            composer,
            0,
            6,
        )
    }
}
