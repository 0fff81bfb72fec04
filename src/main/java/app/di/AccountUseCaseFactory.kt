/*
 * Creates an AccountIntentHandler around the AccountRepository2 resolved from the same scope.
 */
package app.di

import account.AccountIntentHandler
import account.AccountRepository2
import inject.ResolutionScope

object AccountUseCaseFactory : Function2<ResolutionScope, Binding, AccountIntentHandler> {
    override fun invoke(scope: ResolutionScope, binding: Binding): AccountIntentHandler =
        AccountIntentHandler(scope.get<AccountRepository2>())

}
