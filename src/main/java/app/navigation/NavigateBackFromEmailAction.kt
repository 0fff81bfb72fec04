/*
 * Back action for the email entry screen, popping its top entry.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateBackFromEmailAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
