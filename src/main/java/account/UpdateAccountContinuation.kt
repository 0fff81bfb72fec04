/*
 * Checks the start date and account id, then updates the active monitor's profile through the
 * session's secure call, emitting Idle before the result.
 */
package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate
import mvi.MviEvent
import account.ProfileChange.ACCOUNT_SETTINGS

internal fun AccountRepository2.updateAccount(
    accountId: String, startDate: LocalDate, firstName: String, lastName: String
): Flow<MviEvent<*>> = flow {
    val rejections = validateStartDate(startDate) + validateUsername(accountId)
    if (rejections.isNotEmpty()) {
        // Each rejection carries a one-based position, so two failures give 1 and 2, and no update
        // runs.
        rejections.forEachIndexed { index, rejection -> emit(MviEvent.Rejected(rejection, index + 1)) }
        return@flow
    }
    // With no cached active monitor the flow ends without emitting.
    val monitor = activeMonitorCache.get() ?: return@flow
    emit(MviEvent.Idle)
    emit(sessionCache.callSecureApi(ACCOUNT_SETTINGS) { email ->
        patientApi.updateProfile(monitor.id, email, firstName, lastName, accountId, startDate.toString())
    }.also { if (it is MviEvent.Succeeded) trackMonitorRegistration(it.data, null) })
}
