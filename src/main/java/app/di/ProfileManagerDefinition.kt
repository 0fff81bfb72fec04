package app.di

import app.profile.ProfileCache
import app.profile.ProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object ProfileManagerDefinition : Function2<Scope, ParametersHolder, ProfileManager> {
    override fun invoke(scope: Scope, binding: ParametersHolder): ProfileManager {
        // The w5.e_2 dependency is resolved with ProfileManager's qualified class name as its
        // parameter.
        return ProfileManager(
            scope.get<ProfileCache>(),
            scope.get<w5.e_2>(parameters = { parametersOf(ProfileManager::class.qualifiedName) }),
        )
    }

}
