/*
 * Turns cache emissions into history results, skipping the first emission unless the preceding
 * sync changed the cache.
 */
package app.history

import api.Profile
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal class HistoryEmitCollector(
    private val repository: HistoryRepository,
    private val isUpdated: Boolean,
    private val collector: FlowCollector<MviEvent<HistoryBundle>>,
    private val profile: Profile
) : FlowCollector<List<HistoryRow>> {
    private var index = 0
    override suspend fun emit(value: List<HistoryRow>) {
        val index = this.index++
        if (index >= 0) {
            repository.logger.log("isUpdated=$isUpdated, index=$index, loaded history:$value")
            // Emission 0 is dropped when isUpdated is false. Later emissions always pass, each
            // marked offline when the network manager isn't ready.
            if (index > 0 || isUpdated) {
                val isOffline = !repository.networkManager.isReady()
                collector.emit(repository.createResult(value, profile, isOffline))
                repository.logger.log("historyEvent")
            }
            return
        }
        // Reached only after index has wrapped past Int.MAX_VALUE to a negative value.
        throw ArithmeticException("Index overflow has happened")
    }
}
