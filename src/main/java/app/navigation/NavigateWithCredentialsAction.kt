package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController

internal class NavigateWithCredentialsAction(
  private val navController: NavHostController,
) : (String, String) -> Unit {
  override fun invoke(username: String, password: String) {
    // Substitutes the username and password into the signup route's {username} and {password}
    // placeholders.
    val route = SignupRoute.screen.route.replace("{username}", Uri.encode(username)).replace("{password}", Uri.encode(password))
    navController.navigate(route)
  }
}
