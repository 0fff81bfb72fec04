package app.error

import android.content.Context
import com.brisatro.myzio.android.R
import mvi.MviError
import mvi.MviEvent
import mvi.MviState

/** The newest error of the state, or null when the last job did not fail. */
fun MviState<*>.errorOrNull(): MviError? = error.lastOrNull()

/** The server's message of a failed call; a generic text for a rejected input or a failure without one. */
fun MviError.toMessage(context: Context): String =
    (this as? MviEvent.Failed)?.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.register_error_generic)

/** The newest failure of the state, for the screens that show its message. */
fun defaultErrorMessage(state: MviState<*>): MviEvent.Failed? = state.error.lastOrNull() as? MviEvent.Failed

/** The message as it is shown; the server's messages come as plain text. */
fun String.resolve(): String = this
