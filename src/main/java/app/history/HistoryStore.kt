/*
 * Keeps history rows in the SQLDelight database behind the SyncChannel interface. Writes and
 * single-row reads go through historyQueries. Full reads use database.loadHistory, or a separate
 * not-synced query when asked. observe turns loadHistory into a flow of lists.
 */
package app.history

import app.di.Database
import app.di.HistoryItemMapper
import app.di.NotSyncedHistoryMapper
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import marker.ActivityTypeMarker
import mvi.SyncChannel

class HistoryStore(private val database: Database) : SyncChannel<HistoryRow> {
    override fun save(value: HistoryRow) {
        val historyRow = value
        database.database.historyQueries.insertOrReplaceHistory(
            id = historyRow.id,
            dateTime = historyRow.dateTime,
            serialNumber = historyRow.serialNumber,
            duration = historyRow.durationCode,
            activities = historyRow.activities,
            symptoms = historyRow.symptoms,
            historyType = historyRow.type,
            activeMonitor = historyRow.forActiveDevice,
            savedDateTime = historyRow.savedDateTime,
            syncError = historyRow.syncError
        )
    }

    override fun delete(value: Long?) {
        // A null id is ignored, so nothing is deleted.
        if (value is Long) {
            database.database.historyQueries.deleteHistoryItem(id = value)
        }
    }

    override fun loadAll(value: Any?): List<HistoryRow> {
        // Any argument other than ActivityTypeMarker.NOT_SYNCED, null included, loads the full
        // history.
        val loadNotSynced = value == ActivityTypeMarker.NOT_SYNCED
        return if (loadNotSynced) {
            database.database.historyQueries.loadNotSyncedHistory(NotSyncedHistoryMapper)
                .executeAsList()
        } else {
            database.loadHistory().executeAsList()
        }
    }

    override fun clear() {
        database.database.historyQueries.clearHistory()
    }

    /**
     * Re-emits the whole list each time the query reports a change, mapping the rows on
     * Dispatchers.Default.
     */
    override suspend fun observe(): Flow<List<HistoryRow>> =
        database.loadHistory().asFlow().mapToList(Dispatchers.Default)

    override fun load(value: Any?): HistoryRow? {
        // A null or non-Long argument returns null without querying.
        return (value as? Long?)?.let {
            database.database.historyQueries.loadHistoryItem(it, HistoryItemMapper)
                .executeAsOneOrNull()
        }
    }
}
