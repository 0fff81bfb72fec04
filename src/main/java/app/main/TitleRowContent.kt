/*
 * Picks the snackbar for a SnackbarData. An empty message shows nothing, a message equal to
 * previousTitle shows errorSnackbar, and any other message shows showMessage.
 */
package app.main

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import snackbar.errorSnackbar
import snackbar.showMessage

class TitleRowContent(val previousTitle: String) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        if (data.message.length > 0) {
            if (data.message == previousTitle) {
                errorSnackbar(message = data.message)
            } else {
                showMessage(data.message)
            }
        }
    }
}
