package app.register

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for this route, built once per composition. Every callback is its own object holding
 * this NavController.
 */
class RegisterRouteContent(private val navController: NavController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        val context = LocalContext.current
        // The launcher is remembered across recompositions, so the result handler stays registered
        // while LaunchScannerAction starts it.
        val launcher = rememberLauncherForActivityResult(
            e.d_2(),
            ActivityResultHandler(navController)
        )

        // The !! throws if the entry's destination has no route.
        ManualEntryScreen(
            modifier = Modifier.semantics(mergeDescendants = false) { r2.u_2.b(this, entry.destination.route!!) },
            onAssignStatus = AssignedStatusHandler(navController),
            onSearching = NavigateToRouteAction2(navController),
            onScan = LaunchScannerAction(launcher, context),
            onEnterManually = NavigateToRouteAction3(navController),
            onNavigateUp = NavigateBackAction(navController)
        )
    }
}
