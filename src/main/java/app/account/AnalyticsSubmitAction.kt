/*
 * Reports the create-account continue click to the tracker, when one is present, and then runs the
 * submit action.
 */
package app.account

import app.di.AnalyticsEvent
import app.di.Navigator

class AnalyticsSubmitAction(
    val tracker: Navigator?,
    val onSubmit: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        tracker?.track(AnalyticsEvent.ClickContinueCreateAccount)
        onSubmit.invoke()
        return Unit
    }
}
