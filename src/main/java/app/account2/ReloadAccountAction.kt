package app.account2

import androidx.navigation.NavController

class ReloadAccountAction(
    private val navController: NavController
) : () -> Unit {
    /**
     * Each call passes the controller to a1.o0_2.h0 and does nothing else.
     */
    override fun invoke(): Unit {
        a1.o0_2.h0(navController)
        return Unit
    }
}
