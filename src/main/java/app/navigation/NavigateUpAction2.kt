/*
 * Navigates up by popping the top entry off the given controller's back stack.
 */
package app.navigation

import androidx.navigation.NavHostController

internal class NavigateUpAction2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
