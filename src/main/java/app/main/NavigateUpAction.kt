package app.main

import androidx.navigation.NavController

/**
 * Navigation action bound to a NavController.
 *
 * @param navController The NavController used for navigation operations
 */
class NavigateUpAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Same navController.popBackStack() call as PopBackStackAction, bound to up navigation.
        navController.popBackStack()
    }
}
