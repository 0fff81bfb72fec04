package app.register

import androidx.navigation.NavHostController

/**
 * Pops the current destination and navigates to [AppRoute.startRoute].
 */
internal class ClearSessionAction(private val navigator: NavHostController) : () -> Unit {

    override fun invoke() {
        val k = navigator
        // Popping first keeps the current destination from staying beneath the start route.
        k.popBackStack()
        k.navigate(AppRoute.startRoute)
    }
}
