/*
 * Logs the register continue-button event through the navigator, then runs the callback, so the
 * event is recorded before anything the callback starts.
 */
package app.register

import app.di.AnalyticsEvent
import app.di.Navigator

class SendEventThenCallback(private val sink: Navigator, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        sink.track(AnalyticsEvent.Register2ContinueButton)
        onDone()
    }
}
