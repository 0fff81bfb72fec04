package app.account

import androidx.compose.runtime.MutableState

/** Reads both field states and forwards their current values to the caller. */
internal class SubmitFieldsAction(
    val onSubmit: (String, String) -> Unit,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
) : Function0<Unit> {
    /**
     * Both values are read when invoked, so the latest edits are submitted.
     */
    override fun invoke() {
        onSubmit(emailState.value, passwordState.value)
    }
}
