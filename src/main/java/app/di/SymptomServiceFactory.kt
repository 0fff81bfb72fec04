/*
 * Koin definition building a ConnectionManager from three scope-resolved arguments. The third is
 * resolved with the simple name "ConnectionStatusProvider" passed as its parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object SymptomServiceFactory : (Scope, ParametersHolder) -> ConnectionManager {
    override fun invoke(scope: Scope,
                        binding: ParametersHolder): ConnectionManager =
        ConnectionManager(
            scope.get(),
            scope.get(),
            scope.get { parametersOf(ConnectionStatusProvider::class.simpleName) },
        )
}
