/*
 * Returns the same concatenation for clearHistory: monitor, then history, then profile listeners.
 * Queries registered in any of the three lists reload after all rows are deleted.
 */
package app.database.queries

import com.squareup.sqldelight.Query

class HistoryListProviderCopy(
  private val historyQueries: HistoryQueries
) : Function0<List<Query<*>>> {
  // Collects the listener lists of the history queries.
  public override operator fun invoke(): List<Query<*>> {
    val historyEntity = historyQueries.database.historyQueries
    val profileQueryListeners = historyEntity.historyQueryListeners +
        historyQueries.database.historyQueries.profileQueryListeners
    return historyQueries.database.historyQueries.monitorQueryListeners +
        profileQueryListeners
  }
}
