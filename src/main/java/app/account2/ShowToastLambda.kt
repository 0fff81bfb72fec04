package app.account2

/**
 * Hands the message and controller to ah.m_2.k, then calls o().
 */
class ShowToastLambda(private val navController: f5.k_2) : Function1<String, Unit> {
    override fun invoke(toastMessage: String) {
        val navigator = navController
        ah.m_2.k(navigator, toastMessage)
        navigator.o()
    }
}
