/*
 * Composes the manual-entry screen for one navigation entry. Each screen callback is a small
 * action object bound to the same nav controller. An activity-result launcher is registered here
 * with ActivityResultHandler as its result callback. That launcher and the current context go to
 * LaunchScannerAction for the onOther path.
 */
package app.register

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class RegisterRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val context = LocalContext.current
        // Registered during composition so it exists before any click uses it; remember keeps the
        // same registration across recompositions.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(navController)
        )

        // The test tag uses !!, so a destination without a route throws here.
        ManualEntryScreen(
            modifier = Modifier.semantics(mergeDescendants = false) { testTag = entry.destination.route!! },
            onSubmit = AssignedStatusHandler(navController),
            onClose = NavigateToRouteAction2(navController),
            onOther = LaunchScannerAction(launcher, context),
            onEnterSerial = NavigateToRouteAction3(navController),
            onNavigate = NavigateBackAction(navController)
        )
    }
}
