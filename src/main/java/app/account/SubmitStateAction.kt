package app.account

import androidx.compose.runtime.MutableState

/**
 * Reads the text at click time, so the latest typed value is submitted.
 */
class SubmitStateAction(
    val textState: MutableState<String>, // Holds the entered text
    val onSubmit: Function1<String, Unit> // Receives the submitted text
) : Function0<Unit> {
    override fun invoke(): Unit {
        val currentText = textState.value
        // Submit the current text from the state
        onSubmit(currentText)
        return Unit
    }
}
