package app.register

import androidx.navigation.NavHostController as y_2

class NavigateToRouteAction2(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // This is the same navigation that ActivityResultHandler performs for result code 56872.
        navController.navigate(Routes.manualEntryRoute)
    }
}
