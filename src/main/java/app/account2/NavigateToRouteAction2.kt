package app.account2

import androidx.navigation.NavController

/**
 * Navigates to [Screens.targetRoute] when invoked.
 *
 * @param navigator The controller used to navigate within the app.
 */
class NavigateToRouteAction2(
    val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        // Uses default nav options; unlike NavigateToRouteBuilder, no popUpTo is applied.
        navigator.navigate(Screens.targetRoute)
    }
}
