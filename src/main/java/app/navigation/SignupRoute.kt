package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.brisatro.myzio.android.common.Route

/**
 * Account creation; the username typed on sign-in arrives as its first argument. Sign-in leaves
 * the password argument empty.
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
