/*
 * Builds ProfileRepository from six scope dependencies: profile service, connection-gated API,
 * profile manager, session manager, biometrics manager and AppInfo. They are passed in constructor
 * order, and each type must be resolvable when this runs.
 */
package app.di

import app.monitor.api.ConnectionGatedApi as ApiManager
import app.monitor.api.ProfileService
import app.profile.ProfileManager
import app.profile.ProfileRepository
import session.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileServiceDefinition : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(scope: Scope, binding: ParametersHolder): ProfileRepository {
        return ProfileRepository(
            scope.get<ProfileService>(),
            scope.get<ApiManager>(),
            scope.get<ProfileManager>(),
            scope.get<SessionManager>(),
            scope.get<BiometricsManager>(),
            scope.get<AppInfo>(),
        )
    }

}
