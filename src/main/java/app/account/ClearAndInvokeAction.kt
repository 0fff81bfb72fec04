package app.account

import app.di.AnalyticsEvent
import app.di.Navigator

/** Tracks the login button event, then runs the given action. */
internal class ClearAndInvokeAction(
    val navigator: Navigator,
    val onAction: () -> Unit,
) : Function0<Unit> {
    /**
     * The event is tracked before onAction runs, so it is logged even if onAction throws.
     */
    override fun invoke() {
        navigator.trackEvent(AnalyticsEvent.LoginLoginButton.instance)
        onAction()
    }
}
