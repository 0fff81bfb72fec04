package app.status

import app.di.AppInfo
import app.di.Biometrics
import app.di.DefaultBiometrics
import app.di.AppSettings
import app.di.SettingsStore
import app.logging.Logger2 as Logger
import app.monitor.api.Requester as ApiCaller
import app.monitor.api.Requester as DefaultApiCaller
import app.monitor.api.VersionApi as DefaultVersionService
import app.monitor.api.VersionApi as VersionService
import app.mvi.Resource
import app.mvi.map
import session.SessionContract as DefaultSessionManager
import session.SessionContract as SessionManager
import api.VersionResponse
import mvi.MviEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Checks the backend's required app version together with the local settings to derive the
 * current [AppStatus].
 */
class StatusRepository(
    versionService: DefaultVersionService,
    apiCaller: DefaultApiCaller,
    sessionManager: DefaultSessionManager,
    settings: SettingsStore,
    biometrics: DefaultBiometrics,
    private val appInfo: AppInfo,
    private val logger: Logger,
) : StatusRepositoryContract {

    /**
     * The fields are typed by interface, so the rest of the class relies only on those contracts.
     */
    private val versionService: VersionService = versionService
    private val apiCaller: ApiCaller = apiCaller
    private val sessionManager: SessionManager = sessionManager
    private val settings: SettingsStore = settings
    private val biometrics: Biometrics = biometrics

    /**
     * Emits [Resource.Loading], then the [StatusBundle] built from the backend's version check.
     * A failed check still yields a bundle, built without a version response.
     */
    override fun checkStatus(): Flow<Resource<StatusBundle>> {
        val platform = "Android"
        return flow {
            // Loading goes out before the network call, so collectors always see it first.
            emit(MviEvent.Idle)
            val event = apiCaller.executeService(null) {
                logger.log("Check mobile version ($platform)")
                versionService.getMobileVersion(platform)
            }
            // This is shared by the success path and the failure fallback, which passes null and
            // so never flags an update.
            val toStatusBundle: (VersionResponse?) -> StatusBundle = { response ->
                val appVersion = appInfo.versionName()
                val isOnboardingCompleted = settings.getBoolean(AppSettings.OnboardingCompleted)
                logger.log("isOnboardingRequired=" + !isOnboardingCompleted)
                logger.log("isLoginRequired=" + !sessionManager.hasSessionToken())
                logger.log("isBiometricsSupported=" + biometrics.isBiometricAvailable())
                logger.log("isBiometricsEnabled=" + biometrics.isBiometricEnabled())
                var isUpdateRequired = false
                val minimumVersion = response?.mobileClientVersion?.minimumRequiredVersion
                if (minimumVersion != null &&
                    appInfo.versionName().isNotEmpty() && minimumVersion.isNotEmpty()
                ) {
                    // For example, minimum 2.1.0 against current 2.0.5 gives [2,1,0] and [2,0,5],
                    // and the second part 0 < 1 sets the flag. Each part is read by its leading
                    // digits, and a part without them counts as 0.
                    val versionParts = { version: String ->
                        version.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
                    }
                    val requiredParts = versionParts(minimumVersion)
                    val currentParts = versionParts(appInfo.versionName())
                    // Compares the versions part by part; a missing or lower current part needs an update.
                    for (index in 0 until requiredParts.size) {
                        // A current version with fewer parts counts as older, so 2 against 2.0
                        // needs an update.
                        if (index > currentParts.lastIndex ||
                            currentParts[index] < requiredParts[index]
                        ) {
                            isUpdateRequired = true
                            break
                        }
                        // A higher current part settles it as newer and skips later parts, while
                        // equal parts move on. Fully equal versions need no update.
                        if (currentParts[index] > requiredParts[index]) {
                            break
                        }
                    }
                }
                val appStatus = when {
                    // The order sets the priority: update beats onboarding, which beats login.
                    isUpdateRequired -> AppStatus.APP_UPDATE_REQUIRED
                    !settings.getBoolean(AppSettings.OnboardingCompleted) -> AppStatus.ONBOARDING_REQUIRED
                    // Without biometric support the user always goes to login, even when already
                    // logged in.
                    !sessionManager.hasSessionToken() || !biometrics.isBiometricAvailable() -> AppStatus.LOGIN_REQUIRED
                    biometrics.isBiometricEnabled() -> AppStatus.BIOMETRIC_LOGIN_REQUIRED
                    else -> AppStatus.BIOMETRIC_SETUP_REQUIRED
                }
                StatusBundle(appVersion, appStatus)
            }
            // A failed check is swapped for a success built without a response, so routing still
            // follows local state.
            val result = event.map(toStatusBundle)?.let {
                if (it is MviEvent.Failed) Resource.success(toStatusBundle(null)) else it
            }
            // When mapping gives null, nothing follows Loading.
            if (result != null) {
                emit(result)
            }
        }
    }

    /**
     * Records that onboarding is complete, so later starts skip it. The flow emits nothing.
     */
    override fun perform(action: StatusAction): Flow<Resource<Unit>> = flow {
        settings.putBoolean(AppSettings.OnboardingCompleted, true)
    }
}
