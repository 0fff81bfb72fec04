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
    private val request: ListItr,
    private val repository: AccountRepository,
) {

    suspend operator fun invoke(scope: FlowCollector<MviEvent<Any>>) {
        if (serial.length == 10) scope.emit(MviEvent.Idle)
        else {
            scope.emit(repository.validationError(0, InvalidSerialNumber))
            return
        }

        val event = MviEvent.runCatchingSuspend(request) { repository.settingsApi.getMessage(serial) }
        if (event is MviEvent.Success) {
            val response = event.data as ValidateMonitorResponse?
            if (response == null || !response.valid) {
                repository.sessionToken = serial
                repository.activeMonitor = request
                scope.emit(MviEvent.success(ActiveMonitorResponse(0)))
            } else {
                scope.emit(repository.setActiveMonitor(serial, request, null))
            }
        } else if (event is MviEvent.Failure) {
            scope.emit(event)
            repository.analytics.track(AnalyticsEvent.ActivateMonitorFailed(serial, event.code))
        }
    }
}
