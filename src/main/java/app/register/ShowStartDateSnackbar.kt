/*
 * Shows the message in an indefinite snackbar and suspends until that snackbar is dismissed, while
 * a null message returns at once and shows nothing.
 */
package app.register

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun showStartDateSnackbar(message: String?, snackbarHostState: SnackbarHostState) {
    message?.let { text ->
        snackbarHostState.showSnackbar(text, duration = SnackbarDuration.Indefinite)
    }
}
