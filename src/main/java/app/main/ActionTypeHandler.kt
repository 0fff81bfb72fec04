/*
 * Maps a ButtonAction to navigation on the held NavController: NAVIGATE_BACK pops the back stack
 * once, and SETTINGS navigates to WebPaths.Settings.
 */
package app.main

import androidx.navigation.NavController
import app.di.ButtonAction
import app.routes.WebPaths

class ActionTypeHandler(
    val navigator: NavController,
) : (ButtonAction) -> Unit {
    override fun invoke(actionType: ButtonAction) {
        // Any other ButtonAction value reaches the empty else branch and does nothing.
        when (actionType) {
            ButtonAction.NAVIGATE_BACK -> {
                navigator.popBackStack()
            }

            ButtonAction.SETTINGS -> {
                val settings = WebPaths.Settings
                navigator.navigate(settings)
            }
            else -> {}
        }
    }
}
