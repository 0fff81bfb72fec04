/*
 * Runs a password change as a flow: any validation issues are emitted and end it; otherwise it
 * emits Failed without an active monitor, else Idle, then the secure API response.
 */
package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import mvi.MviEvent.Failed
import mvi.MviEvent.Idle
import mvi.MviEvent.Succeeded

fun AccountRepository2.changePasswordContinuation(
    cur: String,
    new: String,
    conf: String
) : Flow<MviEvent<*>> = flow {
    // Collects every issue before emitting, so a wrong current password and confirmation problems
    // are reported together, each indexed through toPageRange.
    buildList {
        if (!sessionCache.matchesPassword(cur))
            add(CurrentPasswordInvalid)
        addAll(validatePasswordConfirm(new, conf))
    }.let { issues ->
        if (issues.isNotEmpty()) {
            issues
                .forEachIndexed { index, issue -> emit(toPageRange(index, issue)) }
            return@flow
        }
    }

    // Emit failure or continue with block.
    val model = activeMonitorCache.get() ?: run {
        emit(Failed())
        return@flow
    }

    // Emit "wait" prompt.
    emit(Idle)

    // Change the password and store.
    val response = sessionCache.callSecureApi { authToken ->
        monitorApi.changePassword(
            xAuthToken = authToken,
            id = model.id,
            password = cur,
            newPassword = new,
            username = model.username,
        )
    }
    // Only a Succeeded response reaches trackMonitorRegistration, with the new password; any
    // response is emitted afterwards.
    if (response is Succeeded)
        trackMonitorRegistration(response.data, new)

    emit(response)
}
