/*
 * Koin definition wrapping the one scope-resolved dependency in a new StatusIntentHandler. The
 * ParametersHolder passed in is not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.status.StatusIntentHandler

object StatusRepositoryProviderFactory : (Scope, ParametersHolder) -> StatusIntentHandler {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): StatusIntentHandler =
        StatusIntentHandler(
            scope.get(),
        )
}
