/*
 * Builds MessageRepository from the message service, the connection-gated API imported as
 * ApiManager, the profile manager and a Logger2 keyed by MessageRepository's qualified class name.
 * Because the definition is internal, only code in the same Kotlin module can reference it.
 */
package app.di

import app.logging.Logger2
import app.monitor.api.ConnectionGatedApi as ApiManager
import app.monitor.api.MessageService
import message.MessageRepository
import app.profile.ProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object MessageManagerDefinition : Function2<Scope, ParametersHolder, MessageRepository> {
    override fun invoke(scope: Scope, binding: ParametersHolder): MessageRepository {
        return MessageRepository(
            scope.get<MessageService>(),
            scope.get<ApiManager>(),
            scope.get<ProfileManager>(),
            scope.get<Logger2>(parameters = { parametersOf(MessageRepository::class.qualifiedName) }),
        )
    }

}
