/*
 * Binds the ten values of insertOrReplaceHistory to placeholders 1 to 10, in HistoryEntity column
 * order. id, duration and syncError are widened to Long, and nullable fields bind NULL.
 * historyType is encoded to text through the database adapter, and activeMonitor is stored as 1 or
 * 0.
 */
package app.database.queries

import api.EventType
import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.db.SqlPreparedStatement

class HistoryInsertBinder(
  private val id: Long?,
  private val dateTime: String,
  private val serialNumber: String,
  private val duration: Int?,
  private val activities: String?,
  private val symptoms: String?,
  private val historyQueries: HistoryQueries,
  private val historyType: EventType,
  private val activeMonitor: Boolean,
  private val savedDateTime: String?,
  private val syncError: Int?
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, id)
    statement.bindString(2, dateTime)
    statement.bindString(3, serialNumber)
    statement.bindLong(4, duration?.toLong())
    statement.bindString(5, activities)
    statement.bindString(6, symptoms)
    val encode = historyQueries.database.adapters.historyTypeAdapter as ColumnAdapter<EventType, String>
    statement.bindString(7, encode.encode(historyType))
    statement.bindLong(8, if(activeMonitor) 1L else 0L)
    statement.bindString(9, savedDateTime)
    statement.bindLong(10, syncError?.toLong())
  }
}
