/*
 * Module-internal Koin definition creating a SymptomIntentHandler around the SymptomRepository
 * resolved from the scope. The factory's parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import symptom.SymptomIntentHandler
import symptom.SymptomRepository

internal object SymptomRepositoryProviderFactory : (Scope, ParametersHolder) -> SymptomIntentHandler {
    override fun invoke(scope: Scope, binding: ParametersHolder): SymptomIntentHandler =
        SymptomIntentHandler(scope.get<SymptomRepository>())
}
