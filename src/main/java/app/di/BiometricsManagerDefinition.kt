/*
 * Assembles BiometricsManager from the authenticator, settings and analytics resolved from the
 * scope; if any of them has no definition, the get call fails.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometricsManagerDefinition : Function2<Scope, ParametersHolder, BiometricsManager> {
    override fun invoke(scope: Scope, binding: ParametersHolder): BiometricsManager {
        return BiometricsManager(
            scope.get<BiometricsAuthenticator>(),
            scope.get<AppSettings>(),
            scope.get<AppAnalytics>(),
        )
    }

}
