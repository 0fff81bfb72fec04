/*
 * A click callback that passes the stored monitor details' event to the given event handler.
 */
package app.account2

import account.MonitorDetails
import app.events.ClickEvent

class EditClickLambda(
    private val state: MonitorDetails,
    private val onEdit: Function1<ClickEvent, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onEdit(state.event)
    }
}
