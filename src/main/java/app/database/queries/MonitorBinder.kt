/*
 * Fills the nine placeholders of saveMonitor's INSERT OR REPLACE in MonitorEntity column order. It
 * starts with serialNumber, the primary key, so saving an existing serial number replaces that
 * row. Booleans become 1 or 0, and monitorType is encoded to text through the monitor label
 * adapter. A null orderType binds NULL without calling its adapter.
 */
package app.database.queries

import api.EnrollmentType
import api.DeviceType
import com.squareup.sqldelight.db.SqlPreparedStatement

class MonitorBinder(
  private val serialNumber: String,
  private val monitorId: Long,
  private val activeMonitor: Boolean,
  private val startDate: String?,
  private val prescribedDuration: Int?,
  private val monitorQueries: MonitorQueries,
  private val monitorType: DeviceType,
  private val orderType: EnrollmentType?,
  private val registrationVerified: Boolean,
  private val symptomEntryAllowed: Boolean
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, serialNumber)
    statement.bindLong(2, monitorId)
    statement.bindLong(3, if(activeMonitor) 1L else 0L)
    statement.bindString(4, startDate)
    statement.bindLong(5, prescribedDuration?.toLong())
    statement.bindString(6, monitorQueries.database.monitorAdapter.labelsByMonitorType.encode(monitorType))
    statement.bindString(7, orderType?.let {
      monitorQueries.database.monitorAdapter.labelsByOrderType.encode(it)
    })
    statement.bindLong(8, if(registrationVerified) 1L else 0L)
    statement.bindLong(9, if(symptomEntryAllowed) 1L else 0L)
  }
}
