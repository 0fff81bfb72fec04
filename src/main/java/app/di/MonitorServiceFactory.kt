/*
 * Koin definition that builds a KeyDerivation from two scope-resolved arguments. The second is
 * resolved with the class's simple name, "KeyDerivation", passed as its parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object MonitorServiceFactory : (Scope, ParametersHolder) -> KeyDerivation {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): KeyDerivation =
        KeyDerivation(
            scope.get(),
            scope.get {
                parametersOf(KeyDerivation::class.simpleName)
            },
        )
}
