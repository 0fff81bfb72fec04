package app.database.queries

import java.util.concurrent.CopyOnWriteArrayList
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

class MonitorQueries(
  val database: AppDatabase,
  val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Listener list handed to each LoadMonitorQuery; MonitorListProvider returns it as is.
   */
  val monitorQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  inner class LoadMonitorQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(monitorQueryListeners, mapper) {
    // The 1 passed after the SQL is the parameter count and must match its single ?.
    public override fun execute(): SqlCursor =
        driver.executeQuery(543219740,
        """SELECT * FROM MonitorEntity WHERE id = ?""", 1) {
          bindLong(1, id)
    }

    override fun toString(): String = "MonitorTable.sq:loadMonitor"
  }
}
