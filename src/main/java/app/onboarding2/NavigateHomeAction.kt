/*
 * Callback that navigates the host controller to the onboarding PAGES route.
 */
package app.onboarding2

import androidx.navigation.NavHostController

class NavigateHomeAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(OnboardingRoutes.PAGES)
    }
}
