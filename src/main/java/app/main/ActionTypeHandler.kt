package app.main

import app.di.ButtonAction
import app.routes.WebPaths

class ActionTypeHandler(
    val navigator: f5.k_2,
) : (ButtonAction) -> Unit {
    override fun invoke(actionType: ButtonAction) {
        // Only NAVIGATE_BACK and SETTINGS act; every other ButtonAction value is ignored without
        // navigating.
        when (actionType) {
            ButtonAction.NAVIGATE_BACK -> {
                a1.o0_2.h0(navigator)
            }

            ButtonAction.SETTINGS -> {
                val settings = WebPaths.Settings
                navigator.n(settings)
            }
            else -> {}
        }
    }
}
