/*
 * Builds a deep link whose URI pattern is a fixed site prefix followed by DeepLinkRoute's screen
 * route.
 */
package app.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal class SiteDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLinkDefinitionBuilder: NavDeepLinkDslBuilder) {
        navDeepLinkDefinitionBuilder.uriPattern = "https://www.app.example/" + DeepLinkRoute.screen.route
    }
}
