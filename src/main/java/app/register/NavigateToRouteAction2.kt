/*
 * Navigates to Routes.manualEntryRoute with no pop-up or single-top options set.
 */
package app.register

import androidx.navigation.NavHostController

class NavigateToRouteAction2(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(Routes.manualEntryRoute)
    }
}
