/*
 * Callable that pops the given controller's back stack when invoked.
 */
package messages

import androidx.navigation.NavController

class NavigateBackAction(
    val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
