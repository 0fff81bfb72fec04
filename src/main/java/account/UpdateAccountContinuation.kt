package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import qg.e_2
import account.SessionSection.PATIENT_INFO

internal fun AccountRepository2.updateAccount(
    accountId: String, startDate: e_2, firstName: String, lastName: String
): Flow<MviEvent> = flow {
    // Both validators always run, so all rejections emit together, numbered from 1.
    val rejections = validateStartDate(startDate) + validateUsername(accountId)
    if (rejections.isNotEmpty()) {
        rejections.forEachIndexed { index, rejection -> emit(MviEvent.Rejected(rejection, index + 1)) }
        return@flow
    }
    // With no active monitor, the flow completes emitting nothing, not even Idle.
    val monitor = activeMonitorCache.get() ?: return@flow
    emit(MviEvent.Idle)
    emit(sessionCache.withSession(PATIENT_INFO) { email ->
        monitorApi.update(monitor.profileId, email, firstName, lastName, accountId, startDate.toString())
    }.also { if (it is MviEvent.Succeeded) trackMonitorRegistration(it.data, null) })
}
