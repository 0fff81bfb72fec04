/*
 * Module-internal Koin definition that builds a SymptomRepository from seven arguments, each
 * resolved by type from the scope. Only the last one gets a parameter, the simple name
 * "SymptomRepository".
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import symptom.SymptomRepository

internal object SymptomRepositoryFactory : (Scope, ParametersHolder) -> SymptomRepository {
    override fun invoke(scope: Scope, binding: ParametersHolder): SymptomRepository =
        SymptomRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get { parametersOf(SymptomRepository::class.simpleName) },
        )
}
