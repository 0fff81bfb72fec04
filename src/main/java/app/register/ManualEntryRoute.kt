/*
 * Renders the start-date step for one navigation entry. It takes the account store from Koin and
 * tags the screen with the entry's route for tests. Each start-date change is handed to
 * AssignedStatusUpdater together with this route's nav controller, and back navigates up.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.AccountStore
import org.koin.androidx.compose.get

class ManualEntryRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val store: AccountStore = get()

        // The route tag uses !!, so the destination must have a route or composing this throws.
        StartDateRoute(
            modifier = Modifier.semantics(mergeDescendants = false) { testTag = entry.destination.route!! },
            accountStore = store,
            onStartDateChanged = { assignedStatus ->
                AssignedStatusUpdater.updateAssignedStatus(navController, assignedStatus)
            },
            onBack = { navController.navigateUp() }
        )
    }
}
