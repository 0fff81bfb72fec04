/*
 * Returns the same monitor listener list for deleteAll, so loaded monitors refresh once the table
 * is emptied.
 */
package app.database.queries

import com.squareup.sqldelight.Query

public class MonitorListProviderCopy(
  private val monitorQueries: MonitorQueries
) : Function0<List<Query<*>>> {
  public override operator fun invoke(): List<Query<*>> =
      monitorQueries.database.monitorQueries.monitorQueryListeners
}
