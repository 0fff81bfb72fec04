/*
 * Pushes sign-in without popping anything, so back returns to the screen that called it.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateToSignInAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    val signInRoute = SignInRoute.screen.route
    navController.navigate(signInRoute)
  }
}
