/*
 * Callback that navigates the controller to the register destination route with default options.
 */
package app.register

import androidx.navigation.NavController

class NavigateToRoute(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(RegisterRoutes.destinationRoute)
    }
}
