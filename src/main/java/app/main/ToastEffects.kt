package app.main

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.delay

/** How long the home shell's snackbar shows one message (SnackbarDuration.Short). */
private const val TOAST_MILLIS = 4_000L

/**
 * Lets the entry's toast message and error show in turn, then takes both out of its saved state,
 * so each shows once and not again when the screen comes back.
 */
suspend fun ShowToastEffect(entry: NavBackStackEntry) {
    val handle = entry.savedStateHandle
    val shown = listOf("toastMessage", "toastError").count { handle.get<String>(it) != null }
    delay(TOAST_MILLIS * shown)
    handle["toastMessage"] = null
    handle["toastError"] = null
}
