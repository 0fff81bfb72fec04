/*
 * Sends the stored active monitor and a chosen start date through setActiveMonitor, using the
 * serial the monitor step kept as session token.
 */
package account

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import mvi.MviEvent

/*
 * Helper class for [assignStartDate] continuation.
 */
class AssignStartDateContinuation(
    private val repository: AccountRepository2,
    private val token: LocalDate
) {
    suspend operator fun invoke(scope: FlowCollector<MviEvent<*>>) {
        val serial = repository.sessionToken

        // With no stored serial, it emits a bare failure and returns without calling the
        // repository.
        if(serial == null) {
            scope.emit(MviEvent.Failed())
            return
        }

        scope.emit(MviEvent.Idle)
        scope.emit(repository.setActiveMonitor(serial, repository.activeMonitor, token))
    }
}
