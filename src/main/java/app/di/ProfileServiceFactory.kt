/*
 * Koin definition that builds a ProfileService whose client is resolved from the scope by the
 * parameter's declared type. The ParametersHolder goes unused.
 */
package app.di

import app.monitor.api.ProfileService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileServiceFactory : (Scope, ParametersHolder) -> ProfileService {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): ProfileService =
        ProfileService(
            client = scope.get()
        )
}
