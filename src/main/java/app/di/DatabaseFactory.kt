/*
 * Koin definition that builds a Database around the SqlDriver resolved from the scope. The call
 * parameters are ignored.
 */
package app.di

import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseFactory : (Scope, ParametersHolder) -> Database {
    override fun invoke(scope: Scope, binding: ParametersHolder): Database =
        Database(scope.get<SqlDriver>())
}
