/*
 * Returns the profile listener list held by the database's ProfileQueries, to serve as the list of
 * queries to notify.
 */
package app.database.queries

import com.squareup.sqldelight.Query

public class ProfileListProvider(
  private val profileQueries: ProfileQueries
) : Function0<List<Query<*>>> {
  public override operator fun invoke(): List<Query<*>> =
      profileQueries.database.profileQueries.profileQueryListeners
}
