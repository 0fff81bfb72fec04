/*
 * Content for the START destination: a PagerScreen whose test tag is the entry's route, and whose
 * onNext navigates to the PAGES route.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun OnboardingNavHostContent(
    navController: NavHostController,
    it: NavBackStackEntry,
) {
    PagerScreen(
        modifier = Modifier.semantics(mergeDescendants = false, properties = SetTagSemanticsAlt(it)),
        onNext = NavigateHomeAction(navController),
    )
}
