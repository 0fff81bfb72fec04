package app.account2

import androidx.navigation.NavController

/**
 * Same call as NavigateUpAction: both invoke o on the controller.
 */
class PopBackStackAction(val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.o()
    }
}
