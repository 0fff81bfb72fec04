/*
 * Sets the captured MutableState to each string passed in, overwriting the last.
 */
package app.account

import androidx.compose.runtime.MutableState

internal class FieldStateSetter(
    val valueState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        valueState.value = p1
    }
}
