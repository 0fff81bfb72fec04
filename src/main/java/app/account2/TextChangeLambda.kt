/*
 * Text-change callback that writes each new value into the held MutableState.
 */
package app.account2

import androidx.compose.runtime.MutableState

internal class TextChangeLambda(
    private val textState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(
        text: String
    ) {
        textState.value = text
    }
}
