package app.main

import androidx.navigation.NavDeepLinkDslBuilder
import tab.tabRoute

/**
 * Configures the deep link URI pattern for the messages screen.
 */
class MessagesDeepLink : (NavDeepLinkDslBuilder) -> Unit {

    /**
     * Sets the deep link URI pattern from the base URL and the messages route.
     *
     * @param navDeepLink The deep link builder to be configured
     */
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        // Built from the base URL and the MESSAGES route. Incoming links must match this pattern
        // to open messages.
        navDeepLink.uriPattern = "https://www.app.example/" + tabRoute(MainCategory.MESSAGES)
    }
}
