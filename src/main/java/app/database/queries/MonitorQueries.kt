/*
 * Reads and writes MonitorEntity rows and keeps one listener list for live monitor queries.
 * loadMonitor builds a query that registers in that list and maps rows through
 * MonitorCursorMapper. saveMonitor and deleteAll execute their statement and then notify that
 * list, so any such query re-runs.
 */
package app.database.queries

import java.util.concurrent.CopyOnWriteArrayList
import api.DeviceType
import api.EnrollmentType
import app.entity.MonitorEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

class MonitorQueries(
  val database: AppDatabase,
  val driver: SqlDriver,
) : TransacterImpl(driver) {
  val monitorQueryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Filters on the id column, not on the serialNumber primary key, and id is not declared unique,
   * so several rows sharing an id can all be returned.
   */
  public fun loadMonitor(id: Long): Query<MonitorEntity> =
      LoadMonitorQuery(id, MonitorCursorMapper(MonitorConstructor, this))

  public fun saveMonitor(
    serialNumber: String,
    id: Long,
    activeMonitor: Boolean,
    startDate: String?,
    prescribedDuration: Int?,
    monitorType: DeviceType,
    orderType: EnrollmentType?,
    registrationVerified: Boolean,
    symptomEntryAllowed: Boolean,
  ) {
    // INSERT OR REPLACE is keyed on serialNumber, so saving a known serial number overwrites its
    // whole row, including its id.
    driver.execute(-1306416542,
        """INSERT OR REPLACE INTO MonitorEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9,
        MonitorBinder(serialNumber, id, activeMonitor, startDate, prescribedDuration, this,
        monitorType, orderType, registrationVerified, symptomEntryAllowed))
    notifyQueries(-1306416542, MonitorListProvider(this))
  }

  public fun deleteAll() {
    driver.execute(-1853418929, """DELETE FROM MonitorEntity""", 0)
    notifyQueries(-1853418929, MonitorListProviderCopy(this))
  }

  inner class LoadMonitorQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(monitorQueryListeners, mapper) {
    public override fun execute(): SqlCursor =
        driver.executeQuery(543219740,
        """SELECT * FROM MonitorEntity WHERE id = ?""", 1) {
          bindLong(1, id)
    }

    override fun toString(): String = "MonitorTable.sq:loadMonitor"
  }
}
