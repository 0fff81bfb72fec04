/*
 * Binds a single row id to placeholder 1, for the WHERE id = ? of deleteHistoryItem.
 */
package app.database.queries

import com.squareup.sqldelight.db.SqlPreparedStatement

class IdBinder(
  private val id: Long
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, id)
  }
}
