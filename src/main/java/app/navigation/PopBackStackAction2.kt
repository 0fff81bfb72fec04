/*
 * Callback that pops the controller's back stack once each time it is invoked.
 */
package app.navigation

import androidx.navigation.NavHostController

class PopBackStackAction2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
