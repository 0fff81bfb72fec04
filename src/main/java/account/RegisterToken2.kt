package account

import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

class RegisterToken2(
    private val token: String?,
    private val repository: AccountRepository2
) {
    suspend fun invoke(collector: FlowCollector<MviEvent>) {
        // A supplied token takes precedence, and the API is asked only when none was passed. A
        // null or blank token fails either way.
        val accessToken = token ?: repository.eventApi.getToken()
        if (accessToken.isNullOrBlank()) {
            collector.emit(MviEvent.Failed(error = "Invalid token"))
            return
        }
        val monitor = repository.activeMonitorCache.getProfile()
        // An active monitor profile is required, so without one only Failed is emitted.
        if (monitor == null) {
            collector.emit(MviEvent.Failed())
            return
        }
        collector.emit(MviEvent.Idle)
        val event = repository.sessionCache.withSession { session ->
            repository.monitorApi.getRecording(monitor.profileId, session, accessToken)
        }
        collector.emit(event)
    }
}
