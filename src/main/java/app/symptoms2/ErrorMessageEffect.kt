/*
 * Turns the finished MVI state into onError calls. An ErrorMessage passes its resolved label, and
 * an ExitWithMessage passes its resolved label, or null when it has none.
 */
package app.symptoms2

import android.content.Context
import androidx.compose.runtime.State
import mvi.MviState
import symptom.ErrorMessage
import symptom.ExitWithMessage

internal class ErrorMessageEffect(
    private val state: State<MviState<*>>,
    private val onError: (String?) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        with(state.value) {
            val error = model
            if (!inProgress && error is ErrorMessage) {
                onError(error.label.resolveLabel(context))
            }
        }

        with(state.value) {
            val message = model
            if (!inProgress && message is ExitWithMessage) {
                onError(message.label?.resolveLabel(context))
            }
        }
    }
}
