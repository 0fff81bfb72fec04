package mvi

import com.brisatro.myzio.android.R
import provider.LabelResolver
import provider.TextValue

/**
 * The text a screen shows in its snackbar for an error kept in MviState.
 */
data class SnackbarMessage(val label: LabelResolver)

/**
 * The first pending error as a snackbar message, or null when there is none.
 */
fun MviState<*>.snackbarMessage(): SnackbarMessage? =
    error.firstOrNull()?.let { SnackbarMessage(TextValue.Resource(R.string.symptom_request_failed)) }
