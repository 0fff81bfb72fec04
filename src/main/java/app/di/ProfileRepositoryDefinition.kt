/*
 * Builds a ProfileReducer on top of the scope's ProfileRepository, which is its only constructor
 * argument.
 */
package app.di

import app.profile.ProfileReducer
import app.profile.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileRepositoryDefinition : Function2<Scope, ParametersHolder, ProfileReducer> {
    override fun invoke(scope: Scope, binding: ParametersHolder): ProfileReducer {
        return ProfileReducer(
            scope.get<ProfileRepository>(),
        )
    }

}
