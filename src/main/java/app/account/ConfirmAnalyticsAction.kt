/*
 * Runs the confirm action first and only then passes the biometric-login click event to the
 * tracker's b method.
 */
package app.account

import app.di.AnalyticsEvent
import app.di.Navigator

class ConfirmAnalyticsAction(
    val tracker: Navigator,
    val onConfirm: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        onConfirm.invoke()
        val event = AnalyticsEvent.ClickBiometricLoginButton
        tracker.b(event)
        return Unit
    }
}
