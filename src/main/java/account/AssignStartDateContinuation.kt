package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent
import time.Token

/*
 * Helper class for [assignStartDate] continuation.
 */
class AssignStartDateContinuation(
    private val repository: AccountRepository,
    private val token: Token
) {
    suspend operator fun invoke(scope: FlowCollector<MviEvent<Any>>) {
        val serial = repository.sessionToken

        if(serial == null) {
            scope.emit(MviEvent.Failure())
            return
        }

        scope.emit(MviEvent.Idle)
        scope.emit(repository.setActiveMonitor(serial, repository.activeMonitor, token))
    }
}
