package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Registers two destinations; only the email route declares a typed argument, read by
 * EmailSignInScreen.
 */
internal class SignInNavGraph(private val navController: NavHostController, private val signInRoute: String, private val emailRoute: String) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The first route asks for the e-mail address, and is given the email route to go on to.
        builder.composable(this.signInRoute) { entry ->
            EmailEntryRouteContent(entry, navController, emailRoute)
        }
        builder.composable(this.emailRoute, listOf(navArgument("email", EmailArgumentType))) { entry ->
            EmailSignInScreen(navController).Content(entry)
        }
    }
}

/** The forgot-password graph's builder under the name AppNavHost calls it by. */
internal typealias EmailNavigationRoute = SignInNavGraph
