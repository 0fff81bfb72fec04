/*
 * Runs the reads and writes on HistoryEntity and keeps three listener lists that decide which live
 * queries reload after a write. loadHistoryItem registers in the history list, loadHistory in the
 * monitor list and loadNotSyncedHistory in the profile list. Each write executes its statement and
 * then calls notifyQueries with a provider that returns all three lists. As a result, every query
 * registered here re-runs after any insert, delete or clear.
 */
package app.database.queries

import java.util.concurrent.CopyOnWriteArrayList
import api.EventType
import app.di.HistoryEntryFactory
import app.di.HistoryEntryFactoryAlt
import app.di.HistoryEntryFactoryExtra
import app.history.HistoryRow
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

class HistoryQueries(
  val database: AppDatabase,
  val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Queries add and remove themselves here as observers attach and detach. The copy-on-write list
   * lets that happen while a notification is walking it.
   */
  val historyQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val monitorQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val profileQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  // Newest first: dateTime is ISO-8601 text, which sorts in time order.
  @Suppress("UNCHECKED_CAST")
  public fun loadHistory(mapper: HistoryEntryFactory): Query<HistoryRow> = Query(-1509366347,
      monitorQueryListeners, driver, "HistoryTable.sq", "loadHistory",
      """SELECT * FROM HistoryEntity ORDER BY dateTime DESC""",
      HistoryCursorMapper(mapper, this) as (SqlCursor) -> HistoryRow)

  @Suppress("UNCHECKED_CAST")
  public fun loadHistoryItem(id: Long, mapper: HistoryEntryFactoryAlt): Query<HistoryRow> =
      LoadHistoryItemQuery(id, HistoryCursorMapperAlt(mapper, this) as (SqlCursor) -> HistoryRow)

  // Rows saved on this device and not yet synced with the server carry a savedDateTime.
  @Suppress("UNCHECKED_CAST")
  public fun loadNotSyncedHistory(mapper: HistoryEntryFactoryExtra): Query<HistoryRow> =
      Query(-660941606, profileQueryListeners, driver, "HistoryTable.sq", "loadNotSyncedHistory",
      """SELECT * FROM HistoryEntity WHERE savedDateTime IS NOT NULL""",
      HistoryCursorMapperBase(mapper, this) as (SqlCursor) -> HistoryRow)

  public fun insertOrReplaceHistory(
    id: Long?,
    dateTime: String,
    serialNumber: String,
    duration: Int?,
    activities: String?,
    symptoms: String?,
    historyType: EventType,
    activeMonitor: Boolean,
    savedDateTime: String?,
    syncError: Int?,
  ) {
    // The same identifier goes to both execute and notifyQueries. The driver may use it to reuse
    // the prepared statement, so it must stay unique to this SQL text.
    driver.execute(1790212375,
        """INSERT OR REPLACE INTO HistoryEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 10,
        HistoryInsertBinder(id, dateTime, serialNumber, duration, activities, symptoms, this,
        historyType, activeMonitor, savedDateTime, syncError))
    notifyQueries(1790212375, HistoryListProvider(this))
  }

  public fun deleteHistoryItem(id: Long) {
    driver.execute(-271370514, """DELETE FROM HistoryEntity WHERE id = ?""", 1, IdBinder(id))
    notifyQueries(-271370514, HistoryAllListProvider(this))
  }

  public fun clearHistory() {
    // There are no parameters, so no binder is passed. Notification still happens even when no
    // rows were removed.
    driver.execute(1258617350, """DELETE FROM HistoryEntity""", 0)
    notifyQueries(1258617350, HistoryListProviderCopy(this))
  }

  inner class LoadHistoryItemQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(historyQueryListeners, mapper) {
    public override fun execute(): SqlCursor {
      // This statement runs on each execute call, so every reload reads the current row for id; if
      // no row matches, the cursor is empty.
      return driver.executeQuery(1018098883, """SELECT * FROM HistoryEntity WHERE id = ?""", 1) {
        bindLong(1, id)
      }
    }

    public override fun toString(): String {
      return "HistoryTable.sq:loadHistoryItem"
    }
  }
}
