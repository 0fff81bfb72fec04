package app.database.queries

import java.util.concurrent.CopyOnWriteArrayList
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

class HistoryQueries(
  val database: AppDatabase,
  val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * LoadHistoryItemQuery hands this list to Query; copy-on-write iteration sees a snapshot while
   * listeners change.
   */
  val historyQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val monitorQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val profileQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  inner class LoadHistoryItemQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(historyQueryListeners, mapper) {
    public override fun execute(): SqlCursor {
      // The trailing 1 is the parameter count and must match the single ? in the SQL.
      return driver.executeQuery(1018098883, """SELECT * FROM HistoryEntity WHERE id = ?""", 1) {
        bindLong(1, id)
      }
    }

    public override fun toString(): String {
      return "HistoryTable.sq:loadHistoryItem"
    }
  }
}
