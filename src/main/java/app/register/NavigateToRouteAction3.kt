/*
 * Opens Register as a fresh single entry, so a back stack of [Home, Register, Form] becomes [Home,
 * Register].
 */
package app.register

import androidx.navigation.NavHostController

class NavigateToRouteAction3(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Routes.Register.route) {
            popUpTo(Routes.Register.route) {
                inclusive = true
            }
        }
    }
}
