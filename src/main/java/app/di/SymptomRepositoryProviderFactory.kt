package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import symptom.SymptomIntentHandler

/**
 * Builds a SymptomIntentHandler from one scope-resolved dependency.
 */
object SymptomRepositoryProviderFactory : (Scope, ParametersHolder) -> SymptomIntentHandler {
    override fun invoke(scope: Scope, binding: ParametersHolder): SymptomIntentHandler =
        SymptomIntentHandler(scope.get())
}
