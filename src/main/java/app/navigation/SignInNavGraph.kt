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
        // The sign-in route shows reset-password content, which is given the email route.
        builder.composable(this.signInRoute) { entry ->
            ResetPasswordRouteContent(navController, emailRoute).Content(entry)
        }
        builder.composable(this.emailRoute, listOf(navArgument("email", EmailArgumentType))) { entry ->
            EmailSignInScreen(navController).Content(entry)
        }
    }
}
