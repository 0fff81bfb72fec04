/*
 * Builds a MessageExecutor whose only dependency is the MessageRepository resolved from the Koin
 * scope.
 */
package app.di

import message.MessageExecutor
import message.MessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageRepositoryDefinition : Function2<Scope, ParametersHolder, MessageExecutor> {
    override fun invoke(scope: Scope, binding: ParametersHolder): MessageExecutor {
        return MessageExecutor(
            scope.get<MessageRepository>(),
        )
    }

}
