/*
 * Clears focus with force set to true, then reads the text state at call time and hands that value
 * to onSubmit.
 */
package app.register

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SubmitWithValue(
    private val keyboardController: FocusManager,
    private val onSubmit: (String) -> Unit,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        keyboardController.clearFocus(true)
        val value = textState.value
        onSubmit.invoke(value)
    }
}
