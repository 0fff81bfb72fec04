/*
 * Koin definition building a ConnectionStatusProvider from three scope-resolved arguments. The
 * last one is resolved with the class's simple name, "ConnectionStatusProvider", passed as its
 * parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object SessionServiceFactory : (Scope, ParametersHolder) -> ConnectionStatusProvider {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): ConnectionStatusProvider =
        ConnectionStatusProvider(
            scope.get(),
            scope.get(),
            scope.get { parametersOf(ConnectionStatusProvider::class.simpleName) },
        )
}
