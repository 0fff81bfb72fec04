/*
 * Empties the shared text state whenever the focus callback's a() returns true.
 */
package app.register

import androidx.compose.runtime.MutableState
import w1.v_2

class FocusClearField(
    private val textState: MutableState<String>
) : (v_2) -> Unit {
    override fun invoke(focusState: v_2) {
        if (focusState.a()) {
            textState.value = ""
        }
    }
}
