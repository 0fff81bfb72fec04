/*
 * Writes each new string into the shared state, so every reader of it recomposes.
 */
package app.register

import androidx.compose.runtime.MutableState

class TextChangeListener(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { 
        textState.value = it 
    }
}
