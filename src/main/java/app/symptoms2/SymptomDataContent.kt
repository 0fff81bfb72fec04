/*
 * Draws an error snackbar for the given data. It shows the data's message with a dismiss action
 * that closes the host's current snackbar.
 */
package app.symptoms2

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.symptoms.errorSnackbar

class SymptomDataContent(
    private val dialogState: SnackbarHostState,
    changedFlags: Int,
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(data: SnackbarData) {
        errorSnackbar(
            data.message,
            dismiss = remember(dialogState) { DismissDialogAction(dialogState) },
        )
    }
}
