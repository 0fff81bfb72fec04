/*
 * A singleton click-event handler that discards every event it receives.
 */
package app.account2

import app.events.ClickEvent

object IgnoreEventLambda : Function1<ClickEvent, Unit> {
    override fun invoke(event: ClickEvent) {}
}
