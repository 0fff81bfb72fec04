/*
 * Zero-argument callback that pops the controller's top back-stack entry on each call.
 */
package app.register

import androidx.navigation.NavHostController

class PopBackStackAction(private val controller: NavHostController) : () -> Unit {
    override operator fun invoke() {
        controller.popBackStack()
    }
}
