/*
 * Syncs the cached history for one profile with the service's response, then streams the cache to
 * a flow collector. invokeSuspend fetches through the network manager, saves fetched items that
 * differ from the unsaved cached rows, and deletes unsaved rows the response lacks. It then
 * observes the cache through a HistoryEmitCollector, passing whether anything changed.
 */
package app.history

import api.HistoryItem
import api.HistoryResponse
import api.Profile
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal class GetHistoryUpdateCache(
    private val repository: HistoryRepository,
    private val entries: List<HistoryRow>,
    private val profile: Profile
) {
    /**
     * Monitors history cache updates.
     *
     * Updates DB cache based on new loaded items from API.
     */
    suspend fun invokeSuspend(collector: FlowCollector<MviEvent<HistoryBundle>>) {
        var isUpdated = false
        val result = repository.networkManager.fetchFromService(block = FetchHistoryEvent(repository, profile)::invoke)
        if (result is MviEvent.Succeeded<*>) {
            val response = result.data as HistoryResponse?
            val history = response?.history
            if (history?.isNotEmpty() == true) {
                // stored history
                val cache = repository.historyCache

                // Only rows without savedDateTime can match or be deleted here. A fetched item
                // whose id belongs to a row with savedDateTime finds no match, so it is saved over
                // that row.
                val cachedItems = entries.filter { it.savedDateTime == null }.toMutableSet()
                var updated = 0
                history.forEach { item ->
                    val entry = cachedItems.find { row ->
                        row.id == item.id
                    }
                    // Rebuilds the matched row as a HistoryItem so it can be compared with the
                    // fetched item. With no matching row this is null, and the item is saved.
                    val historyItem = entry?.let {
                        HistoryItem(
                            id = entry.id,
                            dateTime = entry.dateTime,
                            serialNumber = entry.serialNumber,
                            durationCode = entry.durationCode,
                            activities = entry.activities,
                            symptoms = entry.symptoms,
                            type = entry.type,
                            forActiveDevice = entry.forActiveDevice
                        )
                    }

                    if (historyItem != item) {
                        repository.logger.log("updateCache: add/update id=${item.id}")
                        cache.save(
                            HistoryRow(
                                id = item.id,
                                dateTime = item.dateTime,
                                serialNumber = item.serialNumber,
                                durationCode = item.durationCode,
                                activities = item.activities,
                                symptoms = item.symptoms,
                                type = item.type,
                                forActiveDevice = item.forActiveDevice,
                                savedDateTime = null
                            )
                        )
                        updated++
                    }

                    // Dropping a matched row from the set keeps it from being deleted below, so
                    // the rows left over are those the response no longer contains.
                    entry?.run { cachedItems.remove(entry) }
                }

                repository.logger.log("obsolete cached items: $cachedItems")

                // remove deleted items
                cachedItems.forEach { item ->
                    repository.logger.log("updateCache: remove id=${item.id}")
                    // Each leftover unsaved row is deleted and counted as a change.
                    cache.delete(item.id)
                    updated++
                }
                repository.logger.log("history changes = $updated")
                // Stays false if the fetch failed, the history was null or empty, or nothing
                // differed. For example, 2 saves plus 1 delete give updated = 3, so it is true.
                isUpdated = updated > 0
            }
        }
        // The cache is observed even when the fetch failed. isUpdated only decides whether its
        // first emission is forwarded.
        repository.historyCache.observe().collect(
            HistoryEmitCollector(
                repository,
                isUpdated = isUpdated,
                collector = collector,
                profile = profile
            )
        )
    }
}
