package util

import android.content.Context
import com.brisatro.myzio.android.R
import mvi.MviEvent
import mvi.MviState

/** The last server or connection failure the store keeps, if any. */
fun MviState<*>.failureOrNull(): MviEvent.Failed? = error.lastOrNull() as? MviEvent.Failed

/** The server's message, else the offline or the general error text. */
fun MviEvent.Failed.toMessage(context: Context): String =
    message ?: context.getString(if (connected) R.string.account_error_message else R.string.no_connection_message)
