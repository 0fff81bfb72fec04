package app.account

import androidx.compose.runtime.MutableState

/** Reads both field states and forwards their current values to the caller. */
internal class SubmitWithStatesAction(
    val onSubmit: (String, String) -> Unit,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Submits the state values read at call time rather than the passed string p1.
     */
    override fun invoke(p1: String) {
        onSubmit(emailState.value, passwordState.value)
    }
}
