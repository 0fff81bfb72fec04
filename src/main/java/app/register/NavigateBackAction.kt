package app.register

import androidx.navigation.NavHostController as y_2

class NavigateBackAction(
    private val navController: y_2
) : () -> Unit {
    override fun invoke() {
        // Delegates entirely to o(). This action keeps no state and makes no checks.
        navController.popBackStack()
    }
}
