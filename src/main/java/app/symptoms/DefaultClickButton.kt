/*
 * Shows a modal dialog that holds only a spinning progress indicator. Back presses and outside
 * taps do not dismiss it. Any other dismiss request runs onClick, which defaults to NoOpAction.
 */
package app.symptoms

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun DefaultClickButton(
    onClick: (() -> Unit) = NoOpAction
) {
    Dialog(
        onDismissRequest = { onClick() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            CircularProgressIndicator()
        }
    )
}
