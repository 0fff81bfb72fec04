/*
 * Implements the account repository by turning each request into a flow, mostly one that builds a
 * coroutine object or calls a helper with this instance when collected. The helpers here read the
 * cached profile from activeMonitorCache, call the patient API through sessionCache.callSecureApi,
 * and on success store the returned session and profile and identify the user to analytics.
 * prepareSession and logoutPatient clear the session, profile, monitor channel and analytics state
 * when a different user signs in. The validators at the end return lists of issues, which are
 * empty when the input passes.
 */
package account

import api.ActiveMonitorResponse
import api.Descriptor
import app.di.AnalyticsEvent
import app.di.BiometricsManager
import app.di.NotificationPolicy
import app.di.Navigator
import app.history.HistoryRow
import app.logging.Logger2
import app.monitor.api.MonitorApi
import app.monitor.api.PatientApi
import app.monitor.api.ProfileApi
import app.monitor.api.SessionApi
import app.profile.ProfileCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import mvi.MviEvent
import mvi.SyncChannel
import session.SessionManager

/**
 * Each public call only builds a coroutine object bound to this repository and wraps it in a
 * flow. The shared state these objects can reach is the API clients, the caches,
 * activeMonitor and sessionToken.
 */
class AccountRepository2(
    internal val monitorApi: PatientApi,
    internal val patientApi: ProfileApi,
    internal val settingsApi: MonitorApi,
    internal val sessionApi: SessionApi,
    internal val accountFlow: SyncChannel<Credentials>,
    internal val monitorFlow: SyncChannel<HistoryRow>,
    internal val activeMonitorCache: ProfileCache,
    internal val sessionCache: SessionManager,
    private val registrationApi: BiometricsManager,
    internal val analytics: Navigator,
    internal val eventApi: NotificationPolicy,
    private val logger: Logger2
) : AccountRepository {

    var activeMonitor: InputType? = null
    var sessionToken: String? = null

    override fun fetchSession(username: String): Flow<MviEvent<*>> {
        return forgotPasswordContinuation(username)
    }

    override fun fetchPatient(): Flow<MviEvent<*>> {
        return deleteAccountContinuation()
    }

    override fun updateRegistration(
        firstName: String,
        lastName: String,
        birthDate: LocalDate,
        username: String?,
        password: String?,
        deviceToken: String?
    ): Flow<MviEvent<*>> {
        // The flow is cold, so a new RegisterPatient is built and run on each collection; its
        // constructor takes username and password first, in a different order from this method's
        // parameters.
        return flow { RegisterPatient(username, password, this@AccountRepository2, birthDate, firstName, lastName, deviceToken).invoke(this) }
    }

    override fun fetchMonitor(deviceToken: String?): Flow<MviEvent<*>> {
        return flow { RegisterToken2(deviceToken, this@AccountRepository2).invoke(this) }
    }

    override fun fetchSettings(consent: Boolean): Flow<MviEvent<*>> {
        return updateResearchConsent(consent)
    }

    override fun fetchAccount(
        username: String,
        password: String
    ): Flow<MviEvent<*>> {
        // The lambda emits nothing itself, so anything the collector receives comes from
        // loginCoroutine.
        return flow { loginCoroutine(this@AccountRepository2, username, password) }
    }

    override fun setNotifications(enabled: Boolean): Flow<MviEvent<*>> {
        return flow { SetNotificationsCoroutine(this@AccountRepository2, enabled).invoke(this) }
    }

    override fun logout(confirmed: Boolean): Flow<MviEvent<*>> {
        return flow { logoutCoroutine(this@AccountRepository2, confirmed) }
    }

    override fun saveRegistration(
        password1: String,
        password2: String,
        resetToken: String
    ): Flow<MviEvent<*>> {
        return flow { ResetPassword2(password1, password2, resetToken, this@AccountRepository2).invoke(this) }
    }

    override fun saveSettings(
        oldPassword: String,
        newPassword1: String,
        newPassword2: String
    ): Flow<MviEvent<*>> {
        return changePasswordContinuation(oldPassword, newPassword1, newPassword2)
    }

    override fun saveHistory(
        scheduledAt: LocalDate
    ): Flow<MviEvent<*>> {
        return flow { AssignStartDateContinuation(this@AccountRepository2, scheduledAt).invoke(this) }
    }

    override fun updateAccount(
        username: String,
        password1: String,
        password2: String
    ): Flow<MviEvent<*>> {
        return flow { UpdateAccountCoroutine(this@AccountRepository2, username, password1, password2).invoke(this) }
    }

    override fun saveMonitor(
        firstName: String,
        lastName: String,
        username: String,
        birthdate: LocalDate
    ): Flow<MviEvent<*>> {
        // Reorders the arguments into the four-argument updateAccount overload (username,
        // birthdate, firstName, lastName), which is separate from the three-string updateAccount
        // override above.
        return updateAccount(username, birthdate, firstName, lastName)
    }

    override fun fetchEvents(): Flow<MviEvent<*>> {
        return flow { getMonitorsCoroutine(this@AccountRepository2) }
    }

    override fun fetchHistory(
        startDate: LocalDate
    ): Flow<MviEvent<*>> {
        return updateStartDate(startDate)
    }

    override fun changeMonitor(
        serial: String,
        kind: InputType
    ): Flow<MviEvent<*>> {
        return flow { AssignMonitorContinuation(serial, kind, this@AccountRepository2).invoke(this) }
    }

    internal fun trackMonitorRegistration(profile: Descriptor?, source: String?) {
        // With a null profile the session is still saved, with a null token, while profile caching
        // and analytics identification are skipped.
        val registrationId = profile?.sessionToken
        sessionCache.saveSession(registrationId, source)
        profile?.patientProfile?.let {
            activeMonitorCache.set(it)
            val monitor = it.activeMonitor
            // Missing monitor fields become empty strings, so a profile with no active monitor
            // sends "" for Monitor_Type, Monitor_Startdate, Prescribed_Duration and
            // Registration_Type, and the user id is sent as text.
            analytics.identify(it.id.toString(), mapOf(
                "Monitor_Type" to monitor?.type?.name.orEmpty(),
                "Monitor_Startdate" to monitor?.startDate.orEmpty(),
                "Prescribed_Duration" to (monitor?.prescribedDuration ?: ""),
                "Registration_Type" to (monitor?.orderType?.name ?: ""),
                "Registration_Verified" to it.registrationVerified.toString(),
                "Registration_Consent" to it.researchConsent.toString(),
                "Birthdate" to it.birthdate
            ))
        }
    }

    internal suspend fun setActiveMonitor(token: String, identifier: InputType?, scheduledAt: LocalDate?): MviEvent<ActiveMonitorResponse> {
        // Without a cached profile there is no id to send, so the call fails without reaching the
        // network.
        val profile = activeMonitorCache.get() ?: return MviEvent.Failed()
        val result = sessionCache.callSecureApi(identifier) {
            // The value callSecureApi hands to the lambda is passed through as the second
            // argument, and scheduledAt is sent in its ISO date text form, or as null when absent.
            monitorApi.setActiveMonitor(profile.id, it, token, scheduledAt?.toString())
        }
        when (result) {
            is MviEvent.Succeeded -> {
                // A null source means this session save records no source, unlike callers that
                // pass one.
                trackMonitorRegistration(result.data, source = null)
                analytics.track(AnalyticsEvent.ActivateMonitorSuccess(token))
            }

            is MviEvent.Failed -> {
                analytics.track(AnalyticsEvent.ActivateMonitorFailed(token, result.code))
            }

            else -> {
            }
        }
        // Every outcome is returned unchanged; kinds other than Succeeded and Failed are returned
        // without any analytics event.
        return result
    }

    internal suspend fun prepareSession(newId: String) {
        // Logs out the cached user when it differs from the one now signing in.
        activeMonitorCache.get()?.let {
            val oldId = it.username
            // The comparison uses the cached username, and when nothing is cached no logout
            // happens.
            if (newId != oldId) {
                logger.log("prepareSession: logout $oldId")
                logoutPatient(it.id)
            } else {
                logger.log("prepareSession: ok")
            }
        }
    }

    internal suspend fun logoutPatient(id: Long) {
        // The logout result is only logged, and the clearing below runs whether the server call
        // succeeded or failed.
        val result = sessionCache.callSecureApi { sessionApi.logout(it, id) }
        logger.log("logoutPatient: clear caches, event=$result")
        // Local state is reset in this order: session, cached profile, monitor channel, then
        // analytics identity.
        sessionCache.clear()
        activeMonitorCache.clear()
        monitorFlow.clear()
        analytics.reset()
    }


        internal fun toPageRange(
            page: Int,
            month: EventCode
        ): MviEvent.Rejected {
            // The page number is shifted by one, so page 0 becomes 1 in the rejected event.
            return MviEvent.Rejected(month, page + 1)
        }

        /**
         * The start date must be strictly before today, so today's date is rejected. The check
         * reads the clock on every call, so the same date can pass now and fail later.
         */
        internal fun validateStartDate(startDate: LocalDate): List<ValidationIssue> {
            val errors = mutableListOf<ValidationIssue>()
            // Today is taken in the device's default time zone, so around midnight the accepted
            // range depends on that zone.
            val nowInCycle = Clock.System.todayIn(TimeZone.currentSystemDefault())
            if (startDate >= nowInCycle) {
                errors += StartDateNotPast
            }
            return errors
        }

        internal fun validateUsername(value: String?): List<ValidationIssue> {
            val errors = mutableListOf<ValidationIssue>()
            // The whole value must match UsernamePattern, and any value ending in ".con", in any
            // letter case, is rejected. A null or empty value fails at once.
            val isValid = !value.isNullOrEmpty()
                && value.matches(UsernamePattern)
                && !value.endsWith(".con", ignoreCase = true)
            if (!isValid) {
                errors.add(UsernameInvalid)
            }
            return errors
        }

        internal fun validatePasswordConfirm(password: String?, confirm: String?): List<ValidationIssue> {
            val errors = mutableListOf<ValidationIssue>()
            // A null password makes the range check false, and a 7-character password fails while
            // 8 and 32 characters pass and 33 fails.
            val isValid = password?.length in 8..32
            if (!isValid) {
                errors.add(PasswordLengthInvalid)
            }
            // Both issues can be reported together, and two nulls count as matching, so only the
            // length issue is added.
            if (password != confirm) {
                errors.add(PasswordNotMatch)
            }
            return errors
        }
}
