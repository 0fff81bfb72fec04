package app.account2

import androidx.navigation.NavController

/**
 * Each invocation pops the controller's back stack once.
 */
class PopBackStackAction(val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
