package app.account

import androidx.compose.runtime.MutableState

/**
 * Writes each new string into the state, so readers of it recompose.
 */
class TextStateSetter(
    val stateHolder: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        stateHolder.value = text // Set the state to the new string
        return Unit // Return Unit as per the expected signature
    }
}
