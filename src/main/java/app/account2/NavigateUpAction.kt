package app.account2

import androidx.navigation.NavController

/**
 * Each invocation opens the research consent (PREFERENCES) on the controller this was built with.
 */
class NavigateUpAction(val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoutes.PREFERENCES)
    }
}
