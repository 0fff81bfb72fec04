/*
 * Wraps a callback so invoking it first hides the dialog when dismissOnClick is true.
 */
package app.symptoms

import androidx.compose.runtime.MutableState

class DismissAction(private val state: MutableState<Boolean>, val onDismiss: () -> Unit, val dismissOnClick: Boolean) : () -> Unit {
    override fun invoke() {
        if (dismissOnClick) state.value = false
        onDismiss.invoke()
    }
}
