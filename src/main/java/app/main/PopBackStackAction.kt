package app.main

import androidx.navigation.NavController

class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    /**
     * Invokes the navigation action on the NavController.
     */
    override fun invoke() {
        // Same navController.popBackStack() call as NavigateUpAction, used to leave the details screen.
        navController.popBackStack()
    }
}
