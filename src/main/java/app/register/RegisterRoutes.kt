package app.register

import home.HomeRoute

/**
 * The register graph's routes, under the names its screens and actions use. The graph itself is
 * [RegisterRoutes.graphRoute]; the home graph ("main") holds it.
 */
object RegisterRoutes {
    const val graphRoute = "register"

    /** Step 2, "locate the code". */
    const val destinationRoute = "register/locate_code"
}

/** The destinations of [RegisterNavGraphBuilder]; each name is the route content it shows. */
object NavRoutes {
    /** Step 1, "do you have your monitor?", the graph's start. */
    const val scan = "register/have_monitor"

    /** Step 2, "locate the code". */
    const val videoPlayback = RegisterRoutes.destinationRoute

    /** Step 3, "scan the code". */
    const val scanButton = "register/scan_code"

    /** Manual serial entry. */
    const val register = "register/enter_serial"

    /** The monitor start date. */
    const val manualEntry = "register/start_date"

    /** Camera access denied. */
    const val startDate = "register/camera_denied"

    /** The apply-monitor video, with the message of the registration. */
    const val toast = "register/apply_monitor?toastMessage={toastMessage}"
}

/** The same routes under the names the result handlers use. */
object Routes {
    const val registerRoute = RegisterRoutes.graphRoute
    const val toastRoute = NavRoutes.toast
    const val startRoute = RegisterRoutes.graphRoute

    /** The start date: the serial is kept and the start date is asked next. */
    const val manualEntryRoute = NavRoutes.manualEntry

    /** Manual entry, chosen from the scanner's dialog. */
    const val alternateRoute = NavRoutes.register

    object Register {
        const val route = NavRoutes.register
    }
}

object RegisterDestination {
    const val route = NavRoutes.scanButton
}

object AppRoute {
    /** Where the camera-denied screen's other way leads: manual serial entry. */
    const val startRoute = NavRoutes.register
}

object MainRoutes {
    val graphRoute: String get() = HomeRoute.screen.route
}

object HomeScreen {
    val destination = HomeRoute.screen
}

object EntryScreen {
    /** The sign-in screen the app starts on when nobody is signed in. */
    val destination = app.navigation.SignInRoute.screen
}
