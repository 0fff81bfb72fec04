/*
 * Navigates to the route tabRoute gives for the selected Screen, configured by NavigateWithPopUp;
 * a non-Screen argument throws ClassCastException.
 */
package app.main

import androidx.navigation.NavController
import tab.tabRoute

class NavigateOnSelect(val navController: NavController) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val selected = p1 as Screen
        val route = tabRoute(selected)
        navController.navigate(route, NavigateWithPopUp(navController))
    }
}
