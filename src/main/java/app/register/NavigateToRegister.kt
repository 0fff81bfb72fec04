/*
 * Navigates to the main graph route, first popping the register graph off the back stack through
 * NavigateOptions.
 */
package app.register

import androidx.navigation.NavController

class NavigateToRegister(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainRoutes.graphRoute, NavigateOptions)
    }
}
