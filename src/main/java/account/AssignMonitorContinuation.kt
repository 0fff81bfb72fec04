/*
 * Validates a monitor serial and emits each step into the given collector. A valid response stores
 * the serial as session token and the request as active monitor. Other replies go to
 * setActiveMonitor, and failures are emitted and tracked.
 */
package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent
import app.di.AnalyticsEvent
import api.ActiveMonitorResponse
import api.ValidateMonitorResponse

/*
 * Helper class for [assignMonitor] continuation.
 */
class AssignMonitorContinuation(
    private val serial: String,
    private val request: InputType,
    private val repository: AccountRepository2,
) {

    suspend operator fun invoke(scope: FlowCollector<MviEvent<*>>) {
        // Only a serial of exactly ten characters reaches the network. A nine-character one emits
        // what toPageRange returns for InvalidSerialNumber and stops.
        if (serial.length == 10) scope.emit(MviEvent.Idle)
        else {
            scope.emit(repository.toPageRange(0, InvalidSerialNumber))
            return
        }

        val event = MviEvent.runCatchingSuspend(request) { repository.settingsApi.validateMonitor(serial) }
        if (event is MviEvent.Succeeded) {
            // A null or invalid response falls through to setActiveMonitor with no date.
            val response = event.data as ValidateMonitorResponse?
            if (response != null && response.valid) {
                repository.sessionToken = serial
                repository.activeMonitor = request
                scope.emit(MviEvent.success(ActiveMonitorResponse()))
            } else {
                scope.emit(repository.setActiveMonitor(serial, request, null))
            }
        } else if (event is MviEvent.Failed) {
            // The failure is emitted first, then tracked with its code.
            scope.emit(event)
            repository.analytics.track(AnalyticsEvent.ActivateMonitorFailed(serial, event.code))
        }
    }
}
