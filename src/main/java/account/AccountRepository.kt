package account

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import mvi.MviEvent

/**
 * The account jobs the intent handler runs; each gives the job's events as a flow.
 */
interface AccountRepository {
    /** Forgot password: asks the server to e-mail a reset link. */
    fun fetchSession(username: String): Flow<MviEvent<*>>

    /** Deletes the account. */
    fun fetchPatient(): Flow<MviEvent<*>>

    /** Creates the account (register patient). */
    fun updateRegistration(firstName: String, lastName: String, birthDate: LocalDate, username: String?,
                           password: String?, deviceToken: String?): Flow<MviEvent<*>>

    /** Registers the push token. */
    fun fetchMonitor(deviceToken: String?): Flow<MviEvent<*>>

    /** Updates the research consent. */
    fun fetchSettings(consent: Boolean): Flow<MviEvent<*>>

    /** Logs in. */
    fun fetchAccount(username: String, password: String): Flow<MviEvent<*>>

    fun setNotifications(enabled: Boolean): Flow<MviEvent<*>>

    /** Logs out; unconfirmed, it asks first while history waits to be sent. */
    fun logout(confirmed: Boolean): Flow<MviEvent<*>>

    /** Sets a new password with the reset code from the e-mail. */
    fun saveRegistration(password1: String, password2: String, resetToken: String): Flow<MviEvent<*>>

    /** Changes the password. */
    fun saveSettings(oldPassword: String, newPassword1: String, newPassword2: String): Flow<MviEvent<*>>

    /** Activates the kept serial number with its start date. */
    fun saveHistory(scheduledAt: LocalDate): Flow<MviEvent<*>>

    /** Checks the sign-up username and passwords and keeps them. */
    fun updateAccount(username: String, password1: String, password2: String): Flow<MviEvent<*>>

    /** Updates name, username and birthdate. */
    fun saveMonitor(firstName: String, lastName: String, username: String, birthdate: LocalDate): Flow<MviEvent<*>>

    fun fetchEvents(): Flow<MviEvent<*>>

    /** Changes the active monitor's start date. */
    fun fetchHistory(startDate: LocalDate): Flow<MviEvent<*>>

    fun changeMonitor(serial: String, kind: InputType): Flow<MviEvent<*>>
}
