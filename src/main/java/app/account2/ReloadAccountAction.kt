package app.account2

import androidx.navigation.NavController
import support.SupportRoute

class ReloadAccountAction(
    private val navController: NavController
) : () -> Unit {
    /**
     * Each call opens the support graph and does nothing else.
     */
    override fun invoke(): Unit {
        navController.navigate(SupportRoute.screen.route)
        return Unit
    }
}
