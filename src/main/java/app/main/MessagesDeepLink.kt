package app.main

/**
 * Configures the deep link URI pattern for the messages screen.
 */
class MessagesDeepLink : (f5.r_2) -> Unit {

    /**
     * Sets the deep link URI pattern from the base URL and the messages route.
     *
     * @param navDeepLink The deep link builder to be configured
     */
    override fun invoke(navDeepLink: f5.r_2) {
        // Built from the base URL and the MESSAGES route. Incoming links must match this pattern
        // to open messages.
        navDeepLink.b = a0.g_2.c("https://www.app.example/", f1.k_2.I(Destination.MESSAGES))
    }
}
