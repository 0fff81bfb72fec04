package app.register

import android.net.Uri
import androidx.navigation.NavHostController

object AssignedStatusUpdater {
    fun updateAssignedStatus(
        navController: NavHostController,
        assignedStatus: String?,
    ) {
        val backStack = navController.currentBackStack.value
        // Entries with a null route map to null and match no route.
        val routes = backStack.map { it.destination.route }
        if (routes.contains(EntryScreen.destination.route)) {
            // Pop the register route and pass the status to the now current entry as a toast message
            navController.popBackStack(Routes.registerRoute, true, false)
            // A null or blank status leaves the saved state untouched.
            if (!assignedStatus.isNullOrBlank()) {
                navController.currentBackStackEntry?.savedStateHandle?.set("toastMessage", assignedStatus)
            }
        } else if (routes.contains(HomeScreen.destination.route)) {
            // A null status becomes an empty toastMessage query value; the text is encoded, so
            // characters such as '&', '#' or '+' reach the screen unchanged.
            val route = Routes.toastRoute.replace(
                "{toastMessage}",
                Uri.encode(assignedStatus ?: ""),
            )
            navController.navigate(
                route,
                NavigateWithPopUpAction,
            )
        } else {
            // When neither entry nor home is on the stack, it is reset and home is opened.
            navController.navigate(HomeScreen.destination.route) { popUpTo(0) }
        }
    }
}
