/*
 * Koin definition building a ProfileStore from the one dependency the scope resolves for its
 * constructor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.ProfileStore

object ProfileRepositoryFactory : (Scope, ParametersHolder) -> ProfileStore {
    override fun invoke(scope: Scope, binding: ParametersHolder): ProfileStore =
        ProfileStore(scope.get())
}
