/*
 * Text callback that writes each new string into the held state, recomposing anything reading it.
 */
package app.account2

import androidx.compose.runtime.MutableState

class TextStateUpdater(val state: MutableState<String>): (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
