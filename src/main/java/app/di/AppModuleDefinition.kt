/*
 * Builds the app's Koin module. AppModuleDefinition registers a Logger2 factory that shares one
 * base logger and a Kermit Logger factory tagged by a parameter. It then registers one single per
 * client, store, service, repository and intent handler. Each single is built on its first request
 * and then reused, and a trailing bind lets the same instance be fetched by a second type. Koin
 * resolves dependencies at request time, so a definition may depend on types declared later here
 * or in the other modules KoinStartup loads.
 */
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
import co.touchlab.kermit.Logger
import app.logging.LogLevel
import app.logging.LogcatLogWriter
import app.logging.Logger2
import app.logging.StaticConfig
import message.MessageExecutor
import message.MessageRepository
import io.ktor.client.HttpClient as ApiClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.monitor.api.Requester
import app.monitor.api.VersionApi
import session.SessionContract
import session.SessionManager
import symptom.SymptomIntentHandler
import symptom.SymptomRepository

/**
 * module() hands its new Module to AppModuleDefinition.invoke, so every registration below ends up
 * in this value, which KoinStartup lists last.
 */
val appModule = module(moduleDeclaration = AppModuleDefinition)

object AppModuleDefinition : (Module) -> Unit {
    // Each factory or definition object passed below is what Koin later calls, with the requesting
    // scope, to build that type.
    override fun invoke(module: Module) {
        // One base logger is built here, once, and shared by every Logger2 the factory below
        // returns. It writes Warn and above to Logcat only.
        Logger2(
            config = StaticConfig(
                minSeverity = LogLevel.Warn,
                logWriterList = listOf(LogcatLogWriter()),
            ),
            tag = "HeartMonitor",
        ).also { logger ->
            module.factory<Logger2>(definition = EndpointFactory(logger))
        }
        // Classes that log through Kermit get its logger, tagged with the parameter they pass.
        module.factory<Logger> { parameters -> Logger.withTag(parameters.getOrNull<String>() ?: "HeartMonitor") }
        // One ApiClient per container: SymptomStoreDefinition and HistoryStoreDefinition both
        // fetch it with scope.get, so their services share this instance.
        module.single<ApiClient>(definition = ApiClientDefinition)
        module.single<KeyManager>(definition = MonitorServiceFactory)
        // ConnectionManager implements ConnectionListener, so a request for either type returns
        // the same instance, whose connectivity callback dispatches to the symptom and history
        // stores.
        module.single<ConnectionManager>(definition = SymptomServiceFactory) bind ConnectionListener::class
        module.single<ConnectionStatusProvider>(definition = SessionServiceFactory)
        // The bind adds NotificationPolicy as a second lookup type for this NotificationScheduler
        // instance. Factories written with parentheses are instantiated here, when the module is
        // built, while the object-style ones are shared objects already.
        module.single<NotificationScheduler>(definition = SettingsAnalyticsFactory()) bind NotificationPolicy::class
        module.single<SymptomPromptChecker>(definition = ProfileSessionFactory())
        // SessionContract lookups return this same SessionManager instance.
        module.single<SessionManager>(definition = SessionManagerFactory()) bind SessionContract::class
        // Callers asking for Requester receive this same ConnectionGatedApi instance.
        module.single<ConnectionGatedApi>(definition = NetworkSessionFactory()) bind Requester::class
        module.single<Database>(definition = DatabaseFactory)
        module.single<ProfileStore>(definition = ProfileRepositoryFactory)
        module.single<AccountSettingsStore>(definition = HistoryCacheFactory)
        module.single<HistoryStore>(definition = HistoryCacheProviderFactory)
        // get() resolves DashboardService's constructor argument by its declared type when the
        // service is first requested; if nothing registers that type, the failure surfaces at that
        // moment, not at startup.
        module.single<DashboardService> { DashboardService(get()) }
        module.single<SymptomHistoryService>(definition = VersionServiceFactory)
        module.single<MessageService>(definition = HistoryServiceFactory)
        module.single<MonitorService>(definition = BackendServiceFactory())
        module.single<PatientService>(definition = AuthRepositoryFactory())
        module.single<ProfileService>(definition = ProfileServiceFactory)
        module.single<SessionService>(definition = SessionServiceFactory2())
        module.single<SymptomService>(definition = SymptomStoreDefinition)
        // HistoryStoreDefinition builds VersionService from the shared ApiClient, and the bind
        // makes it answer VersionApi requests too.
        module.single<VersionService>(definition = HistoryStoreDefinition) bind VersionApi::class
        module.single<AccountRepository2>(definition = AccountFactory)
        module.single<AccountIntentHandler>(definition = AccountUseCaseFactory)
        module.single<DashboardRepository>(definition = DashboardManagerFactory)
        module.single<DashboardIntentHandler>(definition = DashboardRepositoryFactory)
        module.single<HistoryRepository>(definition = HistoryManagerFactory)
        module.single<HistoryIntentHandler>(definition = HistoryRepositoryDefinition)
        module.single<ProfileCache>(definition = ProfileManagerDefinition)
        module.single<MessageRepository>(definition = MessageManagerDefinition)
        module.single<MessageExecutor>(definition = MessageRepositoryDefinition)
        module.single<ProfileRepository>(definition = ProfileServiceDefinition)
        module.single<ProfileReducer>(definition = ProfileRepositoryDefinition)
        module.single<SymptomRepository>(definition = SymptomRepositoryFactory)
        module.single<SymptomIntentHandler>(definition = SymptomRepositoryProviderFactory)
        module.single<StatusRepository>(definition = StatusRepositoryFactory)
        module.single<StatusIntentHandler>(definition = StatusRepositoryProviderFactory)
    }
}
