/*
 * Builds a flow that changes the active monitor's start date. It reads the cached monitor, emits
 * Idle, then emits the result of a secure profile update tagged START_DATE.
 */
package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate
import mvi.MviEvent
import account.ProfileChange.START_DATE

/**
 * Changes the active monitor's start date in the profile.
 */
internal fun AccountRepository2.updateStartDate(startDate: LocalDate): Flow<MviEvent<*>> = flow {
    // With no cached active monitor, the flow emits a single Failed event and ends; Idle is never
    // emitted.
    val monitor = activeMonitorCache.get() ?: return@flow emit(MviEvent.Failed())
    emit(MviEvent.Idle)
    // The date is sent in its ISO year-month-day text form. The result is emitted unchanged; only
    // a Succeeded result also records the monitor registration.
    emit(sessionCache.callSecureApi(START_DATE) { token ->
        patientApi.updateProfile(monitor.id, token, patientStartDate = startDate.toString())
    }.also { if (it is MviEvent.Succeeded) trackMonitorRegistration(it.data, null) })
}
