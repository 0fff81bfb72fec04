package app.account2

import androidx.compose.runtime.MutableState

/**
 * Invokes [onConfirm] when [isConfirmed] is false; otherwise sets [confirmState] to true.
 *
 * @param confirmState The state that is set to true when [isConfirmed] is true.
 * @param onConfirm The callback function to be executed if the flag is false.
 * @param isConfirmed The flag checked on invocation.
 */
class ConditionalCallbackAction(val confirmState: MutableState<Boolean>, val onConfirm: () -> Unit, val isConfirmed: Boolean) : () -> Unit {
    override fun invoke() {
        // When already confirmed, only the state changes and onConfirm is not called; otherwise
        // only onConfirm runs.
        if (isConfirmed)
            confirmState.value = true
        else
            onConfirm()
    }
}
