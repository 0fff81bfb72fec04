/*
 * Passes a status string and the held NavHostController to AssignedStatusUpdater, which picks the
 * navigation step.
 */
package app.register

import androidx.navigation.NavHostController

class AssignedStatusHandler(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(assignedStatus: String) {
        AssignedStatusUpdater.updateAssignedStatus(
            navController,
            assignedStatus,
        )
    }
}
