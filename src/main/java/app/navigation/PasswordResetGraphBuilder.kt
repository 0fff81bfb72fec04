/*
 * Defines the reset-password graph's three child destinations and the screen shown when a reset
 * link has expired. The reset screen gets the literal routes of its success and expired siblings,
 * which must match the routes registered here. The expired screen offers a new reset link or
 * sign-in, and sign-in is pushed on top without popping.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.account.LinkExpiredContent as PasswordLinkExpiredScreen

internal class PasswordResetGraphBuilder(
  private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
  override fun invoke(receiver: NavGraphBuilder) {
    receiver.composable(route = "reset") { ResetPasswordRouteContent(navController, "success", "expired") }
    receiver.composable(route = "success") { ResetPasswordSuccessRouteContent(navController) }
    receiver.composable(route = "expired") { ExpiredLinkRouteContent(it, navController) }
  }
}

@Composable
internal fun ExpiredLinkRouteContent(backStackEntry: NavBackStackEntry, navController: NavHostController) {
  PasswordLinkExpiredScreen(
    Modifier.semantics(properties = ExpiredTestTagSemantics(backStackEntry)),
    RequestNewResetLinkAction(navController),
    NavigateToSignInAction(navController),
  )
}
