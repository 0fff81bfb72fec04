package app.navigation

import androidx.navigation.NavHostController
import onboarding.OnboardingRoute

/**
 * Onboarding is finished: sign-in takes the place of the onboarding graph, so back does not return
 * to it.
 */
internal class OnboardingFinishedAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(SignInRoute.screen.route) {
            popUpTo(OnboardingRoute.screen.route) { inclusive = true }
        }
    }
}
