package app.account2

/**
 * Passes AccountRoutes.messageRoute to f5.k_2.n on every invocation.
 */
class ShowMessageAction(val messageSource: f5.k_2) : () -> Unit {
    override fun invoke() {
        val route = AccountRoutes.messageRoute
        f5.k_2.n(messageSource, route, null, 6)
    }
}
