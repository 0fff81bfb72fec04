/*
 * Keeps a session token and password in a settings store and runs secure API calls with the stored
 * token. When no token is stored, or a call fails with access denied, it logs in again with the
 * cached username and the stored password, saves the new token and retries once.
 * refreshSessionToken either starts a login as a Deferred or awaits the one already in refreshJob.
 * refreshJob and lastRefreshTime are mutable state shared by every call on the instance.
 */
package session

import api.LoginResponse
import app.di.SettingsStore
import app.di.AppSettings
import app.logging.Logger2
import app.monitor.api.SessionApi
import app.monitor.api.SessionService
import app.profile.Injector
import app.profile.ProfileCache
import http.HttpStatus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import mvi.MviEvent

class SessionManager(
    sessionService: SessionService,
    profileCache: ProfileCache,
    settingsStore: AppSettings,
    logger: Logger2
): SessionContract {

    private val authService : SessionApi = sessionService
    private val credentials : Injector = profileCache
    private val preferences : SettingsStore = settingsStore
    /**
     * A running job, or a finished one under three seconds old, is awaited again instead of
     * starting a new login.
     */
    private var refreshJob : Deferred<String?>? = null
    /**
     * Starts at 0, so elapsed time is huge and the first finished job is always old enough to
     * repeat.
     */
    private var lastRefreshTime = 0L
    private val logger = logger

    private suspend fun requestSessionToken(): String? {
        // Returns null without logging in when the cache yields no profile.
        val username = credentials.get()?.username ?: return null
        logger.log("requestSessionToken: username=${username}")

        val password = preferences.getString(AppSettings.Password) ?: return  null
        logger.log("requestSessionToken: password=*******")

        val result = MviEvent.runCatchingSuspend(null) {
            authService.login(username, password)
        } as MviEvent<LoginResponse?>

        // Any other event, or a Succeeded whose data is null, ends in null.
        if (result is MviEvent.Succeeded<LoginResponse?>) {
            val sessionToken = result.data?.sessionToken
            logger.log("requestSessionToken: sessionToken=${sessionToken?.let { "*******" }}")
            return sessionToken
        }

        return null
    }

    override suspend fun <T> callSecureApi(parameter: Any?, refreshOnInvalid: Boolean, block: suspend (sessionToken: String) -> T) : MviEvent<T> {

        // The loop repeats only after a refresh saved a new token, and refreshed allows one
        // refresh, so there are at most two passes.
        var refreshSession = true
        var refreshed = false
        var result : MviEvent<T>? = null

        while(refreshSession) {

            val sessionToken = preferences.getString(AppSettings.AuthToken)

            // With no stored token the block is never called and result stays null, which counts
            // as an invalid session below.
            result = sessionToken?.let {
                logger.log("callSecureApi: token=*******")
                MviEvent.callSecureApi(it, parameter, block)
            }

            refreshSession = false

            val isSessionInvalid = when (result) {
                is MviEvent.Failed -> {
                    logger.log("failed event: httpStatus=${result.httpStatus}, code=${result.code}")
                    // Only this status triggers a refresh; other failures are returned unchanged.
                    result.httpStatus == HttpStatus.ACCESS_DENIED.code // check access denied
                }
                is MviEvent.Succeeded -> {
                    logger.log("succeeded event - session is valid")
                    false
                }
                null -> {
                    logger.log("no event - no session token")
                    true
                }
                else -> {
                    logger.log("unexpected event")
                    false
                }
            }

            if (isSessionInvalid && refreshOnInvalid && !refreshed) {

                refreshed = true
                logger.log("callSecureApi: session invalid - refreshToken")
                val newSessionToken = refreshSessionToken()
                newSessionToken?.let {
                    logger.log("callSecureApi: saveSessionToken=*******")
                    // A null password leaves the stored password as it is, so only the token is
                    // replaced.
                    saveSession(it, null)
                    refreshSession = true
                } ?: logger.log("callSecureApi: unable to get new session token")
            }
        }

        // result is null only when no token was stored and none could be obtained.
        return result ?: MviEvent.Failed()
    }

    override fun matchesPassword(password: String) : Boolean {
        return password == preferences.getString(AppSettings.Password)
    }

    override fun hasSessionToken(): Boolean {
        // An empty stored token counts as absent here, although callSecureApi would still pass it
        // to the block.
        return !preferences.getString(AppSettings.AuthToken).isNullOrEmpty()
    }

    override fun clear() {
        preferences.remove(AppSettings.AuthToken)
        preferences.remove(AppSettings.Password)
    }

    override fun saveSession(sessionToken: String?, password: String?) {
        sessionToken?.let {
            preferences.putString(AppSettings.AuthToken, sessionToken)
        }

        password?.let {
            preferences.putString(AppSettings.Password, password)
        }
    }

    private suspend fun refreshSessionToken(): String? = coroutineScope {

        // Stays true when no job exists yet, so the first refresh always starts a login.
        var isEligible = true

        // A finished refresh is reused unless it is old enough to be repeated
        refreshJob?.let { existingJob ->
            isEligible = existingJob.isCompleted &&
                         isRefreshEligible(lastRefreshTime)
        }

        // When the earlier job is still running, this is skipped and the caller awaits that job,
        // so overlapping refreshes share one login.
        if (isEligible) {
            logger.log("refreshSessionToken: initiating...")

            refreshJob = async {
                logger.log("refreshSessionToken: call requestSessionToken")
                val sessionToken = requestSessionToken()

                sessionToken?.let {
                    // Only a login that returns a token updates the time, so after a failed login
                    // the next refresh is eligible at once.
                    lastRefreshTime = System.currentTimeMillis()
                    logger.log("refreshSessionToken: tokenRefreshTime=$lastRefreshTime")
                }

                sessionToken
            }
        }

        logger.log("refreshSessionToken: waiting for token...")
        refreshJob?.await()
    }

    private fun isRefreshEligible(tokenRefreshTime: Long) : Boolean {
        val currentTime: Long = System.currentTimeMillis()
        val elapsedTime = currentTime - tokenRefreshTime
        // Example: a refresh at 10_000 ms and another at 12_500 ms give elapsed 2_500, so the
        // earlier token is returned; at 13_001 ms elapsed is 3_001 and a new login starts.
        val isEligible = elapsedTime > 3_000

        logger.log("isRefreshEligible: tokenRefreshTime=$tokenRefreshTime, elapsedTime=$elapsedTime")
        return isEligible
    }
}
