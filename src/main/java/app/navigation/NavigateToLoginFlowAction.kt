/*
 * Goes to sign-in, popping up to and including any existing sign-in entry so only one remains.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateToLoginFlowAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(SignInRoute.screen.route, NavigateWithPopUpToLogin)
  }
}
