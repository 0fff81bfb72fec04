/*
 * Registers two onboarding destinations on a NavGraphBuilder. START shows a pager screen whose
 * next step navigates to PAGES. PAGES shows the carousel built from onboardingPages, with
 * onFinished passed through.
 */
package app.onboarding2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.ActionPlan

class OnboardingNavGraphBuilder(

    private val navController: NavHostController,
    private val onboardingPages: List<ActionPlan>,
    private val onFinished: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(OnboardingRoutes.START) { OnboardingNavHostContent(navController, it) }
        builder.composable(OnboardingRoutes.PAGES) { OnboardingPagerContent(onboardingPages, onFinished, navController, it) }
    }
}
