/*
 * Opens the about-you screen; this literal route must match the one AppNavHost registers.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateToAboutYouAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate("about_you")
  }
}
