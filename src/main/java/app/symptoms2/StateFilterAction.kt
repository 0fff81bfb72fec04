/*
 * Stores the given text in the state after removing every character that
 * SymptomTextFactory.isFiltered flags. Empty input stores an empty string.
 */
package app.symptoms2

import androidx.compose.runtime.MutableState
import app.data.SymptomTextFactory

class StateFilterAction(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        state.value = s.filter { !SymptomTextFactory.isFiltered(it) }
    }

}
