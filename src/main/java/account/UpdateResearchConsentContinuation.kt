/*
 * Updates only the research consent on the active monitor's profile through a secure session call,
 * tracking registration on success.
 */
package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import account.ProfileChange.RESEARCH_CONSENT

internal fun AccountRepository2.updateResearchConsent(consent: Boolean): Flow<MviEvent<*>> = flow {
    // Unlike the account update, a missing monitor emits Failed before the flow ends.
    val monitor = activeMonitorCache.get() ?: return@flow emit(MviEvent.Failed())
    emit(MviEvent.Idle)
    emit(sessionCache.callSecureApi(RESEARCH_CONSENT) { email ->
        patientApi.updateProfile(monitor.id, email, researchConsent = consent)
    }.also { if (it is MviEvent.Succeeded) trackMonitorRegistration(it.data, null) })
}
