package app.navigation

import androidx.navigation.NavHostController

internal class NavigateToEmailVerificationAction(
  private val navController: NavHostController,
  private val routeTemplate: String,
) : (String) -> Unit {
  override fun invoke(email: String) {
    val route = routeTemplate.replace("{email}", email)
    navController.navigate(route)
  }
}
