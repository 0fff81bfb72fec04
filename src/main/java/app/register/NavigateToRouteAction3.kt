package app.register

import androidx.navigation.NavHostController as y_2

class NavigateToRouteAction3(
    private val navController: y_2
) : () -> Unit {
    override fun invoke() {
        // Pops back through the existing Register entry, itself included, before pushing a new
        // one.
        navController.navigate(Routes.Register.route) {
            popUpTo(Routes.Register.route) {
                inclusive = true
            }
        }
    }
}
