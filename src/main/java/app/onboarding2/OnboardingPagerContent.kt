/*
 * Content for the PAGES destination: shows OnboardingScreen with its test tag set to the route.
 * Its onNext pops the top back stack entry, and onFinished is passed through unchanged.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.ActionPlan

@Composable
fun OnboardingPagerContent(
    pages: List<ActionPlan>,
    onFinished: () -> Unit,
    navController: NavHostController,
    it: NavBackStackEntry,
) {
    OnboardingScreen(
        onboardingPages = pages,
        modifier = Modifier.semantics(mergeDescendants = false, properties = SetTagSemantics(it)),
        onNext = FinishOnboardingAction(navController),
        onFinished = onFinished,
    )
}
