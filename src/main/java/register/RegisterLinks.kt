package register

import app.register.NavRoutes
import app.register.RegisterRoutes

/** Where the home screen sends the patient to register a monitor: the register graph. */
object RegisterLinks {
    const val supportRoute = RegisterRoutes.graphRoute

    const val startDestination = NavRoutes.scan
}
