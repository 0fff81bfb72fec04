package app.navigation

import androidx.navigation.NavHostController

internal class NavigateWithCredentialsAction(
  private val navController: NavHostController,
) : (String, String) -> Unit {
  override fun invoke(username: String, password: String) {
    // Substitutes the username and password into the signup route's {username} and {password}
    // placeholders.
    val route = SignupRoute.screen.route.replace("{username}", username).replace("{password}", password)
    navController.navigate(route)
  }
}
