package account

import app.di.AnalyticsEvent
import app.di.NotificationPolicy
import app.di.Navigator
import app.di.Toggle
import app.history.HistoryRow
import app.logging.Logger2
import app.monitor.api.MessageApi
import app.monitor.api.MonitorApi
import app.monitor.api.ProfileUpdater
import app.monitor.api.SessionApi
import app.profile.ProfileCache
import kotlinx.datetime.Clock
import mvi.MviEvent
import mvi.SyncChannel
import session.SessionManager

/**
 * Each public call only builds a coroutine object bound to this repository and wraps it in a
 * SuspendFlow. The shared state these objects can reach is the API clients, the caches,
 * activeMonitor and sessionToken.
 */
class AccountRepository2(
    private val monitorApi: MonitorApi,
    private val patientApi: ProfileUpdater,
    private val settingsApi: MessageApi,
    private val sessionApi: SessionApi,
    private val accountFlow: SyncChannel<Credentials>,
    private val monitorFlow: SyncChannel<HistoryRow>,
    private val activeMonitorCache: ProfileCache,
    private val sessionCache: SessionManager,
    private val registrationApi: Toggle,
    private val analytics: Navigator,
    private val eventApi: NotificationPolicy,
    private val logger: Logger2
) : AccountRepository {

    var activeMonitor: ListItr? = null
    var sessionToken: String? = null

    override fun fetchSession(token: String): SuspendFlow<MviEvent<SessionToken>> {
        return SuspendFlow(RegisterTokenData(this, token))
    }

    override fun fetchPatient(): SuspendFlow<MviEvent<SessionToken>> {
        return SuspendFlow(DeleteAccountContinuation((this)))
    }

    override fun updateRegistration(
        accessToken: String,
        username: String,
        birthDate: StartDate,
        firstName: String,
        lastName: String,
        alphaId: String
    ): SuspendFlow<MviEvent<Descriptor>> {
        return SuspendFlow(RegisterPatient(firstName, lastName, this, birthDate, accessToken, username, alphaId))
    }

    override fun fetchMonitor(token: String): SuspendFlow<MonitorProfile> {
        return SuspendFlow(RegisterToken2(this, token))
    }

    override fun fetchSettings(firestoreEnabled: Boolean): SuspendFlow<MviEvent<CommunicationPolicy>> {
        return SuspendFlow(UpdateResearchConsentContinuation(this, firestoreEnabled))
    }

    override fun fetchAccount(
        username: String,
        password: String
    ): SuspendFlow<MviEvent<Credentials>> {
        return SuspendFlow(LoginCoroutine(this, username, password))
    }

    override fun setNotifications(enabled: Boolean): SuspendFlow<HistoryRow> {
        return SuspendFlow(SetNotificationsCoroutine(this, enabled))
    }

    override fun saveRegistration(
        token: String,
        username: String,
        password: String
    ): SuspendFlow<MviEvent<Credentials>> {
        return SuspendFlow(ResetPassword2(this, token, username, password))
    }

    override fun saveSettings(
        username: String,
        token: String,
        fcmToken: String
    ): SuspendFlow<MviEvent<OnboardingEvent>> {
        return SuspendFlow(ChangePasswordContinuation(this, username, token, fcmToken))
    }

    override fun saveHistory(
        username: String,
        token: String,
        fcmToken: String,
        scheduledAt: StartDate
    ): SuspendFlow<HistoryRow> {
        return SuspendFlow(AssignStartDateContinuation(this, fcmToken, scheduledAt, username, token))
    }

    override fun updateAccount(
        username: String,
        serialNumber: String,
        pinCode: String
    ): SuspendFlow<AccountUpdateResult> {
        return SuspendFlow(UpdateAccountCoroutine(this, username, serialNumber, pinCode))
    }

    override fun fetchEvents(): SuspendFlow<MviEvent<MonitorProfile>> {
        return SuspendFlow(GetMonitorsCoroutine(this))
    }

    override fun fetchHistory(
        showCancelled: Boolean
    ): SuspendFlow<MviEvent<History>> {
        return SuspendFlow(FetchHistoryCoroutine(this, showCancelled))
    }

    override fun changeMonitor(
        serial: String,
        kind: ListItr
    ): SuspendFlow<MviEvent<ActiveMonitorResponse>> {
        return SuspendFlow(AssignMonitorContinuation(serial, kind, this))
    }

    override fun saveAppointment(
        startDate: StartDate
    ): SuspendFlow<MviEvent<Monitor>> {
        return SuspendFlow(UpdateAccountContinuation(this, startDate))
    }

    override fun updateCycle(
        startDate: StartDate
    ): SuspendFlow<MviEvent<RadioOptionModel<ListItr>>> {
        return SuspendFlow(UpdateCycleContinuation(this, startDate))
    }

    /**
     * The session is saved even when profile is null, with a null id. The patient cache and
     * analytics are updated only when a patient is present, and missing monitor fields are sent as
     * empty strings.
     */
    private fun trackMonitorRegistration(profile: MonitorProfile?, source: String?) {
        val registrationId = profile?.profileId
        sessionCache.saveSession(registrationId, source)
        profile?.patient?.let {
            activeMonitorCache.set(it)
            val monitor = it.activeMonitor
            analytics.track(mapOf(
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

    /**
     * Returns Failed without any server call when no profile is cached. The summary request runs
     * with the token supplied by requestSessionToken.
     */
    private suspend fun setActiveMonitor(token: String, identifier: ListItr, scheduledAt: StartDate?): MviEvent<ActiveMonitorResponse> {
        val profile = activeMonitorCache.getProfile() ?: return MviEvent.Failed()
        val result = sessionCache.requestSessionToken(identifier) {
            monitorApi.getSummary(profile.profileId, it, token, scheduledAt?.toString())
        }
        // Only Succeeded updates the caches. Failed sends its code to analytics, and any other
        // outcome is returned unchanged without tracking.
        when (result) {
            is MviEvent.Succeeded -> {
                trackMonitorRegistration(result.data, source = null)
                analytics.send(AnalyticsEvent.ActivateMonitorSuccess(token))
            }

            is MviEvent.Failed -> {
                analytics.send(AnalyticsEvent.ActivateMonitorFailed(token, result.code))
            }

            else -> {
            }
        }
        return result
    }

    internal suspend fun prepareSession(newId: String) {
        // Logs out the cached user when it differs from the one now signing in.
        activeMonitorCache.getProfile()?.let {
            val oldId = it.username
            if (newId != oldId) {
                logger.log("prepareSession: logout $oldId")
                logoutPatient(it.profileId)
            } else {
                logger.log("prepareSession: ok")
            }
        }
    }

    /**
     * Local caches, the monitor flow and analytics are cleared whatever the server logout returns.
     * A failed logout still leaves no local session.
     */
    private suspend fun logoutPatient(id: Long) {
        val result = sessionCache.requestSessionToken { sessionApi.logout(it, id) }
        logger.log("logoutPatient: clear caches, event=$result")
        sessionCache.clear()
        activeMonitorCache.clear()
        monitorFlow.clear()
        analytics.reset()
    }

    companion object {

        internal fun toPageRange(
            page: Int,
            month: EventCode
        ): MviEvent.Rejected<ActiveMonitorResponse> {
            // The page is passed on one higher, so page 0 becomes 1.
            return MviEvent.Rejected(month, page + 1)
        }

        /**
         * The start date must be strictly before the current time, so a date equal to now is
         * rejected. The check reads the clock on every call, so the same date can pass now and
         * fail later.
         */
        internal fun validateStartDate(startDate: StartDate): List<ValidationIssue> {
            val errors = mutableListOf<ValidationIssue>()
            val nowInCycle = Clock.System.now().toTimeStamp()
            if (startDate >= nowInCycle) {
                errors += StartDateNotPast
            }
            return errors
        }

        internal fun validateUsername(value: String?): List<ValidationIssue> {
            val errors = mutableListOf<ValidationIssue>()
            // Null or empty input fails before the pattern is tried. A value ending in ".con" is
            // rejected in any letter case, even when the pattern accepts it.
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
            // The length must fall within 8 to 32 inclusive, and a null password fails this check.
            // Both issues can be reported together. Two null values count as matching, so only the
            // length issue is reported for them.
            val isValid = password?.length in 8..32
            if (!isValid) {
                errors.add(PasswordLengthInvalid)
            }
            if (password != confirm) {
                errors.add(PasswordNotMatch)
            }
            return errors
        }
    }
}
