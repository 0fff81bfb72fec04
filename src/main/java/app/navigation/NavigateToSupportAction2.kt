/*
 * Opens the settings graph at its start route; sign-in uses it for create-account.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateToSupportAction2(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(SettingsContract.screen.route)
  }
}
