/*
 * Pops the top back-stack entry when invoked and ignores whether anything was popped.
 */
package app.register

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
