/*
 * Maps each row of loadNotSyncedHistory to the object HistoryEntryFactoryExtra builds, reading
 * columns by position in the order the schema and its ALTER steps leave them.
 */
package app.database.queries

import api.EventType
import app.di.HistoryEntryFactoryExtra
import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.db.SqlCursor

class HistoryCursorMapperBase(
  private val factory: HistoryEntryFactoryExtra,
  private val historyQueries: HistoryQueries
) :
    Function1<SqlCursor, Any> {
  public override operator fun invoke(cursor: SqlCursor): Any {
    val decode = historyQueries.database.adapters.historyTypeAdapter as
        ColumnAdapter<EventType, String>
    val id0 = cursor.getLong(0)!!
    val id1 = cursor.getString(1)!!
    val id2 = cursor.getString(2)!!
    val id3 = cursor.getLong(3)?.toInt()
    val id4 = cursor.getString(4)
    val id5 = cursor.getString(5)
    val id6 = decode.decode(cursor.getString(6)!!)
    val idLong7 = cursor.getLong(7)!!
    val idLong8 = if(idLong7 == 1L) true else false
    val id8 = cursor.getString(8)
    // duration and syncError are nullable integers stored as longs; toInt keeps only the low 32
    // bits, so a value beyond Int range wraps.
    val id9 = cursor.getLong(9)?.toInt()
    return factory.invoke(id0, id1, id2, id3, id4, id5, id6, idLong8, id8, id9)
  }
}
