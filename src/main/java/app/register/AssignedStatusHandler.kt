package app.register

import androidx.navigation.NavHostController as y_2

class AssignedStatusHandler(private val navController: y_2) : Function1<String, Unit> {
    /**
     * Delegates directly, so a blank status still triggers navigation in AssignedStatusUpdater.
     */
    override fun invoke(assignedStatus: String) {
        AssignedStatusUpdater.updateAssignedStatus(
            navController,
            assignedStatus,
        )
    }
}
