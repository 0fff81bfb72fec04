/*
 * Back action for sign-in, offered only when an entry exists below it.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateBackFromSignInAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
