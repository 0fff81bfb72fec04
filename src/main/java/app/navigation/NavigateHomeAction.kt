/*
 * Goes home after sign-in, first emptying the back stack so back cannot return to sign-in.
 */
package app.navigation

import androidx.navigation.NavHostController
import home.HomeRoute

internal class NavigateHomeAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    // Drops every previous destination before showing home
    navController.popBackStack(navController.graph.id, true)
    navController.navigate(HomeRoute.screen.route, LaunchSingleTopOptions)
  }
}
