package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent
import mvi.MviEvent.Idle

fun AccountRepository2.forgotPasswordContinuation(email: String) : Flow<MviEvent<*>> = flow {
    // Emit failure or continue with block.
    validateUsername(email).let { issues ->
        if (issues.isNotEmpty()) {
            // Each issue is emitted with its position, and the API is never called when any exist.
            issues
                .forEachIndexed { index, issue -> emit(toPageRange(index, issue)) }
            return@flow
        }
    }

    // Inform user that operation is processing.
    emit(Idle)

    // Send request to API and store result.
    val response = MviEvent.runCatchingSuspend(null) { monitorApi.forgotPassword(email) }

    // Emit result back to presenter.
    emit(response)
}
