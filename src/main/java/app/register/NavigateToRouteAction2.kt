package app.register

import f5.y_2

class NavigateToRouteAction2(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // This is the same navigation that ActivityResultHandler performs for result code 56872.
        f5.k_2.n(navController, Routes.manualEntryRoute, null, 6)
    }
}
