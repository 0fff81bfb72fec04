/*
 * Navigation options that pop every entry above sign-in, and the sign-in entry itself, before
 * navigating.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateWithPopUpToLogin : (NavOptionsBuilder) -> Unit {
  override fun invoke(receiver: NavOptionsBuilder) {
    val loginRoute = SignInRoute.screen.route
    receiver.popUpTo(loginRoute, PopUpToInclusive)
  }
}
