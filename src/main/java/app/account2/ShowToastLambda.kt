package app.account2

import androidx.navigation.NavController

/**
 * Leaves the message as "toastMessage" on the previous entry, which shows it, then pops back.
 */
class ShowToastLambda(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(toastMessage: String) {
        val navigator = navController
        navigator.previousBackStackEntry?.savedStateHandle?.set("toastMessage", toastMessage)
        navigator.popBackStack()
    }
}
