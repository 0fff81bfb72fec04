/*
 * Callback that pops the top entry off the navigation back stack.
 */
package app.onboarding2

import androidx.navigation.NavHostController

class FinishOnboardingAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
