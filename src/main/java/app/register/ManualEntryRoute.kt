package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import account.AccountStore
import org.koin.androidx.compose.get

class ManualEntryRoute(private val navController: NavController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // AccountStore is resolved from Koin during composition. A missing binding fails here.
        val store: AccountStore = get()

        // Back uses navigateUp. Assigned-status changes go to AssignedStatusUpdater with this
        // controller.
        StartDateScreen.StartDateRoute(
            modifier = Modifier.semantics(mergeDescendants = false) { r2.u_2.b(this, entry.destination.route!!) },
            accountStore = store,
            onAssignedStatusUpdate = { assignedStatus ->
                AssignedStatusUpdater.updateAssignedStatus(navController, assignedStatus)
            },
            onNavigateBack = { navController.navigateUp() }
        )
    }
}
