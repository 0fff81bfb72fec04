/*
 * Zero-argument callback that always navigates the controller to the start-date route.
 */
package app.register

import androidx.navigation.NavHostController

class NavigateToRouteAction(private val controller: NavHostController) : () -> Unit {
    override operator fun invoke() {
        controller.navigate(NavRoutes.startDate)
    }
}
