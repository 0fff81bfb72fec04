/*
 * Rebuilds a MonitorEntity from one loadMonitor row, reading nine columns by position. monitorType
 * and orderType are decoded through the database's label adapters, and the required columns throw
 * on null.
 */
package app.database.queries

import app.entity.MonitorEntity
import com.squareup.sqldelight.db.SqlCursor

public class MonitorCursorMapper(
  private val monitorConstructor: MonitorConstructor,
  private val monitorQueries: MonitorQueries
) : Function1<SqlCursor, MonitorEntity> {
  public override operator fun invoke(cursor: SqlCursor): MonitorEntity {
    val id0 = cursor.getString(0)!!
    val id1 = cursor.getLong(1)!!
    val id2 = cursor.getLong(2)!!
    // A stored flag maps to true only when it is exactly 1; registrationVerified and
    // symptomEntryAllowed use the same test.
    val id3 = if(id2 == 1L) true else false
    val id4 = cursor.getString(3)
    val id6 = cursor.getLong(4)?.toInt()
    val id5 = monitorQueries.database.monitorAdapter.labelsByMonitorType.decode(cursor.getString(5)!!)
    val id7 = cursor.getString(6)
    val id8 = id7?.let {
      monitorQueries.database.monitorAdapter.labelsByOrderType.decode(it)
    }
    val id9 = cursor.getLong(7)!!
    val id10 = if(id9 == 1L) true else false
    val id11 = cursor.getLong(8)!!
    val id12 = if(id11 == 1L) true else false
    return monitorConstructor.invoke(id0, id1, id3, id4, id6, id5, id8, id10, id12)
  }
}
