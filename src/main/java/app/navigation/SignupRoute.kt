package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.brisatro.myzio.android.common.Route

/**
 * Account creation; the username and password typed on sign-in arrive as its two arguments.
 */
class SignupRoute private constructor() : Route("signup?username={username}&password={password}") {
  companion object {
    val screen = SignupRoute()

    val arguments: List<NamedNavArgument> = listOf(
      navArgument("username") {
        type = NavType.StringType
        nullable = true
      },
      navArgument("password") {
        type = NavType.StringType
        nullable = true
      },
    )
  }
}
