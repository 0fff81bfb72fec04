package app.symptoms

import androidx.compose.runtime.MutableState

class DismissAction2(private val visibleState: MutableState<Boolean>, val onDismiss: (() -> Unit)?, val resetOnInvoke: Boolean) : () -> Unit {
    override fun invoke() {
        // Hides before the callback runs. A null onDismiss only hides the dialog.
        if (resetOnInvoke) visibleState.value = false
        onDismiss?.invoke()
    }
}
