package app.register

import app.home.HomeScreen
import f5.y_2

/**
 * Result codes not matched below are ignored, leaving navigation unchanged.
 */
class ActivityResultHandler(private val navController: y_2) : Function1<androidx.activity.result.a_2, Unit> {
    override fun invoke(result: androidx.activity.result.a_2) {
        // Result codes set by the barcode scanner
        when (result.f) {
            // A missing result intent or scanResult extra passes null into the status update.
            948576 -> AssignedStatusUpdater.updateAssignedStatus(
                navController,
                result.s?.getStringExtra("scanResult"),
            )

            123453 -> {
                navController.g.clear()
                f5.k_2.n(navController, HomeScreen.destination.route, null, 6)
            }

            42335 -> f5.k_2.n(navController, Routes.alternateRoute, null, 6)
            56872 -> f5.k_2.n(navController, Routes.manualEntryRoute, null, 6)
        }
    }
}
