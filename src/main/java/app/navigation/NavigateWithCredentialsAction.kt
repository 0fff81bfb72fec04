package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController

internal class NavigateWithCredentialsAction(
  private val navController: NavHostController,
) : (String, String) -> Unit {
  override fun invoke(username: String, password: String) {
    // Substitutes the username into the signup route's {username} placeholder. The password stays
    // out of the route, whose arguments the back stack keeps and saves, so {password} is left empty.
    val route = SignupRoute.screen.route.replace("{username}", Uri.encode(username)).replace("{password}", "")
    navController.navigate(route)
  }
}
