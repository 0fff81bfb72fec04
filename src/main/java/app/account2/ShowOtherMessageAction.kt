package app.account2

/**
 * Passes AccountRoutes.otherMessageRoute to f5.k_2.n on every invocation.
 */
class ShowOtherMessageAction(val messageSource: f5.k_2) : () -> Unit {
    override fun invoke() {
        val route = AccountRoutes.otherMessageRoute
        f5.k_2.n(messageSource, route, null, 6)
    }
}
