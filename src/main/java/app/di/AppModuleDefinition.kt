package app.di

import account.AccountIntentHandler
import account.AccountRepository2
import account.AccountSettingsStore
import app.dashboard.DashboardIntentHandler
import app.dashboard.DashboardRepository
import app.history.HistoryIntentHandler
import app.history.HistoryRepository
import app.history.HistoryStore
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.DashboardService
import app.monitor.api.MessageService
import app.monitor.api.MonitorService
import app.monitor.api.PatientService
import app.monitor.api.ProfileService
import app.monitor.api.SessionService
import app.monitor.api.SymptomHistoryService
import app.monitor.api.SymptomService
import app.monitor.api.VersionService
import app.profile.ProfileCache
import app.profile.ProfileReducer
import app.profile.ProfileRepository
import app.profile.ProfileStore
import app.status.StatusIntentHandler
import app.status.StatusRepository
import co.touchlab.kermit.LogcatWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import app.logging.StaticConfig
import message.MessageExecutor
import message.MessageRepository
import network.ApiClient
import org.koin.core.module.Module
import org.koin.dsl.module
import session.SessionManager
import symptom.SymptomIntentHandler
import symptom.SymptomRepository

/**
 * Builds the Koin module by running AppModuleDefinition against it.
 */
val appModule = module(moduleDeclaration = AppModuleDefinition)

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One base logger is built here, once, and shared by every Logger the factory below
        // returns. It writes Warn and above to Logcat only.
        Logger(
            config = StaticConfig(
                minSeverity = Severity.Warn,
                logWriterList = listOf(LogcatWriter()),
            ),
            tag = "HeartMonitor",
        ).also { logger ->
            module.factory<Logger>(definition = EndpointFactory(logger))
        }
        // Koin creates single definitions on first request, not here, so the order of these lines
        // does not decide build order. Each one resolves its own dependencies through the scope
        // when it is first built.
        module.single<ApiClient>(definition = ApiClientDefinition)
        // Each single is keyed by the type argument, not by the definition object. The object's
        // name need not match the type it provides.
        module.single<AppMonitorService>(definition = MonitorServiceFactory)
        module.single<ConnectionManager>(definition = SymptomServiceFactory)
        module.single<AppSessionService>(definition = SessionServiceFactory)
        module.single<Notifications>(definition = SettingsAnalyticsFactory)
        module.single<SymptomPromptChecker>(definition = ProfileSessionFactory)
        module.single<SessionManager>(definition = SessionManagerFactory)
        module.single<ConnectionGatedApi>(definition = NetworkSessionFactory)
        module.single<MonitorDb>(definition = DatabaseFactory)
        module.single<ProfileStore>(definition = ProfileRepositoryFactory)
        module.single<AccountSettingsStore>(definition = HistoryCacheFactory)
        module.single<HistoryStore>(definition = HistoryCacheProviderFactory)
        module.single<DashboardService>(definition = HistoryServiceFactory)
        module.single<SymptomHistoryService>(definition = VersionServiceFactory)
        module.single<MessageService>(definition = ProfileServiceFactory)
        module.single<MonitorService>(definition = BackendServiceFactory)
        module.single<PatientService>(definition = AuthRepositoryFactory)
        module.single<ProfileService>(definition = HistoryRepositoryFactory)
        module.single<SessionService>(definition = SessionServiceFactory2)
        module.single<SymptomService>(definition = SymptomStoreDefinition)
        module.single<VersionService>(definition = HistoryStoreDefinition)
        module.single<AccountRepository2>(definition = AccountFactory)
        module.single<AccountIntentHandler>(definition = AccountUseCaseFactory)
        module.single<DashboardRepository>(definition = DashboardManagerFactory)
        module.single<DashboardIntentHandler>(definition = DashboardRepositoryFactory)
        module.single<HistoryRepository>(definition = HistoryManagerFactory)
        module.single<HistoryIntentHandler>(definition = HistoryRepositoryDefinition)
        module.single<ProfileCache>(definition = ProfileManagerDefinition)
        module.single<MessageRepository>(definition = MessageManagerDefinition)
        // One instance per Koin application. Every consumer of MessageExecutor shares its state.
        module.single<MessageExecutor>(definition = IntEncodingType)
        module.single<ProfileRepository>(definition = ProfileServiceDefinition)
        module.single<ProfileReducer>(definition = ProfileRepositoryDefinition)
        module.single<SymptomRepository>(definition = SymptomRepositoryFactory)
        module.single<SymptomIntentHandler>(definition = SymptomRepositoryProviderFactory)
        module.single<StatusRepository>(definition = StatusRepositoryFactory)
        module.single<StatusIntentHandler>(definition = StatusRepositoryProviderFactory)
    }
}
