/*
 * Koin definition that builds a MessageService whose client is resolved from the scope by the
 * parameter's declared type. The ParametersHolder goes unused.
 */
package app.di

import app.monitor.api.MessageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryServiceFactory : (Scope, ParametersHolder) -> MessageService {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): MessageService =
        MessageService(
            client = scope.get()
        )
}
