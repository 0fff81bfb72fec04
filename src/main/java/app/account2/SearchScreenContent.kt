package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for VIEW_ACCOUNT; the back, research consent and toast callbacks are all bound to the
 * same controller.
 */
class SearchScreenContent(private val navController: NavController) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val navigator = navController
        ViewAccountScreen(
            modifier = Modifier.semantics(false, SemanticsLambda(backStackEntry)),
            onBackPressed = PopBackStackAction(navigator),
            onGetResearchConsent = NavigateUpAction(navigator),
            onAccountUpdated = ShowToastLambda(navigator),
        )
    }
}
