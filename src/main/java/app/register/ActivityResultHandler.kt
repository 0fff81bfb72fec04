/*
 * Turns a finished activity's result code into a navigation step: one code passes the "scanResult"
 * extra to AssignedStatusUpdater, three others navigate to fixed routes, and any other code does
 * nothing.
 */
package app.register

import androidx.activity.result.ActivityResult
import androidx.navigation.NavHostController

class ActivityResultHandler(private val navController: NavHostController) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // Result codes set by the barcode scanner
        when (result.resultCode) {
            // A missing intent or extra yields a null status, which the updater accepts.
            948576 -> AssignedStatusUpdater.updateAssignedStatus(
                navController,
                result.data?.getStringExtra("scanResult"),
            )

            123453 -> {
                navController.navigate(HomeScreen.destination.route) { popUpTo(0) }
            }

            42335 -> navController.navigate(Routes.alternateRoute)
            56872 -> navController.navigate(Routes.manualEntryRoute)
        }
    }
}
