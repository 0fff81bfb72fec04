package app.navigation

import androidx.navigation.NavHostController

/**
 * Opens the forgot-password graph at its e-mail step, to ask for a new link.
 */
internal class RequestNewResetLinkAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(SettingsContract.screen.route)
  }
}
