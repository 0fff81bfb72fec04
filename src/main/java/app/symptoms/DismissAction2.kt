package app.symptoms

import androidx.compose.runtime.MutableState

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

class DismissAction2(
    val visibleState: MutableState<Boolean>,
    val onDismiss: (() -> Unit)?,
    val resetOnInvoke: Boolean
) : () -> Unit {
    override fun invoke() {
        // Hides before the callback runs. A null onDismiss only hides the dialog.
        // The flag is cleared before onDismiss runs, so the callback sees the hidden state.
        if (resetOnInvoke) {
            visibleState.value = false
        }
        onDismiss?.invoke()
    }
}
