/*
 * Builds a HistoryIntentHandler whose only constructor argument is the HistoryRepository resolved
 * from the Koin scope.
 */
package app.di

import app.history.HistoryIntentHandler
import app.history.HistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryRepositoryDefinition : Function2<Scope, ParametersHolder, HistoryIntentHandler> {
    override fun invoke(scope: Scope, binding: ParametersHolder): HistoryIntentHandler {
        return HistoryIntentHandler(
            scope.get<HistoryRepository>(),
        )
    }

}
