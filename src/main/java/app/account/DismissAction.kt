/*
 * Tracks an account-creation click, hides the keyboard, then calls onDone.
 */
package app.account

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.di.AnalyticsEvent
import app.di.Navigator

internal class DismissAction(
    val navigator: Navigator?,
    val keyboardController: SoftwareKeyboardController?,
    val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // A null navigator or keyboardController skips only its own step; onDone still runs.
        navigator?.track(AnalyticsEvent.ClickAccountCreateAccount)
        keyboardController?.hide()
        onDone()
    }
}
