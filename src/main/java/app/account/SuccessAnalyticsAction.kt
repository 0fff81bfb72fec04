/*
 * Passes the create-account button event to the tracker's b method before running the success
 * action.
 */
package app.account

import app.di.AnalyticsEvent
import app.di.Navigator

class SuccessAnalyticsAction(
    val tracker: Navigator,
    val onSuccess: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val event = AnalyticsEvent.LoginCreateAccountButton
        tracker.b(event)
        onSuccess.invoke()
        return Unit
    }
}
