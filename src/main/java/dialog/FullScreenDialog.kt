/*
 * Shows content in a Dialog that fills the screen, only while showDialog.value is true; the caller
 * owns that state and sets it to open the dialog.
 */
package dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog over the whole screen while showDialog is true; back hides it.
 */
@Composable
fun FullScreenDialog(showDialog: MutableState<Boolean>, content: @Composable () -> Unit) {
    if (showDialog.value) {
        // A dismiss request such as back sets the shared state to false, which removes the dialog
        // on the next composition; usePlatformDefaultWidth = false lets the Surface span the full
        // width.
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Surface(Modifier.fillMaxSize()) { content() }
        }
    }
}
