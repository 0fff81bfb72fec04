package app.history

import api.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import mvi.MviEvent

class LoadHistoryCoroutine(
    private val repository: HistoryRepository,
    private val fetchRows: (suspend (Profile, List<HistoryRow>) -> Flow<MviEvent<HistoryBundle>>?)?
) {
    // A failure event follows when there is no profile or no follow-up flow to forward
    suspend fun run(collector: FlowCollector<MviEvent<HistoryBundle>>) {
        // The Failed event can arrive after Idle and cached rows were already emitted, so
        // collectors may see a success followed by a failure.
        if (!load(collector)) collector.emit(MviEvent.Failed())
    }

    private suspend fun load(collector: FlowCollector<MviEvent<HistoryBundle>>): Boolean {
        val profile = repository.sessionStore.get() ?: return false
        val isOffline = !repository.networkManager.isReady()
        repository.logger.log("loadHistory, isOffline=$isOffline")
        // Without a serial number the empty result is final and no fetch runs.
        if (profile.activeMonitor?.serialNumber.isNullOrEmpty()) {
            collector.emit(repository.createResult(emptyList(), profile, isOffline))
        } else {
            collector.emit(MviEvent.Idle)
            val cachedRows = repository.historyCache.loadAll(null)
            collector.emit(repository.createResult(cachedRows, profile, isOffline))
            // A null fetchRows, as scrollHistory passes, ends here with the cached rows.
            collector.emitAll((fetchRows ?: return true).invoke(profile, cachedRows) ?: return false)
        }
        return true
    }
}
