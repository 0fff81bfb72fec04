/*
 * Builds the account confirmation screen for one back stack entry: its semantics come from that
 * entry, while the back action and the continue action both use the controller passed at
 * construction.
 */
package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for ACCOUNT_CONFIRMATION; continuing moves on to DELETE_ACCOUNT_COMPLETED.
 */
class BackStackEntryContent(
    private val navController: NavController,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val navigator = navController
        AccountConfirmationScreen(
            Modifier.semantics(false, SemanticsLambda(backStackEntry)),
            PopBackStackAction(navigator),
            NavigateToRouteLambda(navigator),
        )
    }
}
