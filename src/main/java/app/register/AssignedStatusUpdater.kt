package app.register

import app.entry.EntryScreen
import app.home.HomeScreen
import f5.y_2

object AssignedStatusUpdater {
    fun updateAssignedStatus(
        navController: y_2,
        assignedStatus: String?,
    ) {
        val backStack = navController.g
        // Entries with a null w0 map to null and match no route.
        val routes = backStack.map { it.s.w0 }
        if (routes.contains(EntryScreen.destination.route)) {
            // Pop the register route and pass the status to the now current entry as a toast message
            if (navController.p(
                    f5.u_2.a_2.a(Routes.registerRoute).hashCode(),
                    true,
                    false,
                )
            ) {
                navController.b()
            }
            // A null or blank status leaves the saved state untouched.
            if (!assignedStatus.isNullOrBlank()) {
                backStack.l()?.a()?.d("toastMessage", assignedStatus)
            }
        } else if (routes.contains(HomeScreen.destination.route)) {
            // A null status becomes an empty toastMessage path segment.
            val route = Routes.toastRoute.replace(
                "{toastMessage}",
                assignedStatus ?: "",
            )
            navController.m(
                route,
                NavigateWithPopUpAction,
            )
        } else {
            // When neither entry nor home is on the stack, it is reset and home is opened.
            backStack.clear()
            f5.k_2.n(navController, HomeScreen.destination.route, null, 6)
        }
    }
}
