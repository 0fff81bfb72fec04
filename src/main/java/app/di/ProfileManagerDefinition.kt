package app.di

import app.logging.Logger2
import app.profile.ProfileStore
import app.profile.ProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object ProfileManagerDefinition : Function2<Scope, ParametersHolder, ProfileManager> {
    override fun invoke(scope: Scope, binding: ParametersHolder): ProfileManager {
        // The logger dependency is resolved with ProfileManager's qualified class name as its
        // parameter.
        return ProfileManager(
            scope.get<ProfileStore>(),
            scope.get<Logger2>(parameters = { parametersOf(ProfileManager::class.qualifiedName) }),
        )
    }

}
