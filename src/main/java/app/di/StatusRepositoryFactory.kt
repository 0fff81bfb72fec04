/*
 * Koin definition that builds a StatusRepository from seven arguments, each resolved by type from
 * the scope. Only the last one receives a parameter, the simple name "StatusRepository". The
 * argument order follows the constructor's positions.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import status.StatusRepository

object StatusRepositoryFactory : (Scope, ParametersHolder) -> StatusRepository {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): StatusRepository =
        StatusRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get { parametersOf(StatusRepository::class.simpleName) },
        )
}
