/*
 * Back action for the web content screen, popping its top entry.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateBackFromWebAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
