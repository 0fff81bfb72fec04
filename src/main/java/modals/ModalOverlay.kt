package modals

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalDimens

/**
 * Shows [content] in a dialog over the screen while isOpen is true. Back or an outside tap does not
 * close it: the content's own buttons set isOpen to false.
 */
@Composable
fun modalOverlay(isOpen: MutableState<Boolean>, content: @Composable () -> Unit) {
    if (isOpen.value) Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.padding(LocalDimens.current.padding),
            shape = RoundedCornerShape(16),
        ) {
            content()
        }
    }
}
