/*
 * Writes each given string into the stored text state unchanged; a null argument fails the String
 * cast and throws.
 */
package app.account2

import androidx.compose.runtime.MutableState

class SetDateTextValue(
    private val textState: MutableState<String>
) : (String?) -> Unit {
    override fun invoke(value: String?): Unit {
        val newDateValue = value as String
        val formatter = ViewAccountScreenKt.birthdateFormatter
        textState.value = newDateValue
        return Unit
    }
}
