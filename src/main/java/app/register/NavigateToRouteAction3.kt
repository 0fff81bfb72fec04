package app.register

import f5.y_2
import app.main.Routes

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
