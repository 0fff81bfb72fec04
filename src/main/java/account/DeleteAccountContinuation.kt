package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import mvi.MviEvent.Failed
import mvi.MviEvent.Idle
import mvi.MviEvent.Succeeded

fun AccountRepository2.deleteAccountContinuation() : Flow<MviEvent<*>> = flow {
    // Emit failure or continue with block.
    val model = activeMonitorCache.get() ?: run {
        emit(Failed())
        return@flow
    }

    // Emit "wait" prompt.
    emit(Idle)

    // Delete the account and clear local state.
    val response = sessionCache.callSecureApi { authToken ->
        monitorApi.deleteAccount(
            xAuthToken = authToken,
            id = model.id,
        )
    }
    // Local state is cleared only on success, so a failed delete leaves the user signed in.
    if (response is Succeeded) {
        sessionCache.clear()
        activeMonitorCache.clear()
        monitorFlow.clear()
        analytics.reset()
    }

    // The result is emitted after clearing, so observers never see success while old state
    // remains.
    emit(response)
}
