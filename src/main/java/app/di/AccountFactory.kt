/*
 * Builds an AccountRepository2 for the injection container. It pulls eleven collaborators out of
 * the resolution scope, from the API services and local stores through session, biometrics,
 * analytics and notification scheduling. It then passes them, together with a Logger2 requested
 * with the repository's simple class name as its parameter, to the constructor.
 */
package app.di

import account.AccountRepository2
import account.AccountSettingsStore
import app.history.HistoryStore
import app.logging.Logger2
import app.monitor.api.MonitorService
import app.monitor.api.PatientService
import app.monitor.api.ProfileService
import app.monitor.api.SessionService
import app.profile.ProfileCache
import inject.ResolutionScope
import inject.parametersOf
import session.SessionManager

object AccountFactory : Function2<ResolutionScope, Binding, AccountRepository2> {
    override fun invoke(scope: ResolutionScope, binding: Binding): AccountRepository2 {
        val patientService: PatientService = scope.get()
        val profileService: ProfileService = scope.get()
        val monitorService: MonitorService = scope.get()
        val sessionService: SessionService = scope.get()
        val accountSettings: AccountSettingsStore = scope.get()
        val historyStore: HistoryStore = scope.get()
        val profileCache: ProfileCache = scope.get()
        val sessionManager: SessionManager = scope.get()
        val biometricsManager: BiometricsManager = scope.get()
        val appAnalytics: AppAnalytics = scope.get()
        val notifications: NotificationScheduler = scope.get()
        // Arguments are positional, so their order must follow the AccountRepository2 constructor;
        // the twelfth, the logger, is resolved inline instead of through a local.
        return AccountRepository2(
            patientService,
            profileService,
            monitorService,
            sessionService,
            accountSettings,
            historyStore,
            profileCache,
            sessionManager,
            biometricsManager,
            appAnalytics,
            notifications,
            scope.get<Logger2> { parametersOf(AccountRepository2::class.simpleName) }
        )
    }
}
