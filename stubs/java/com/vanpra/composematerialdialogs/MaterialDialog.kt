/*
 * Stand-in for compose-material-dialogs (core): the registry serves only 0.5.1, an older API built
 * for Compose 1.0 that fails on this app's Compose (its date picker calls animation and pager
 * methods that no longer exist). This holds the members the app calls: a dialog state, the OK and
 * Cancel buttons, and the dialog that shows the picker its content asks for (datepicker,
 * timepicker), drawn with Material 3's pickers.
 */
package com.vanpra.composematerialdialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class MaterialDialogState {
    var showing by mutableStateOf(false)

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(): MaterialDialogState = remember { MaterialDialogState() }

/** What a picker shows between the dialog's title and buttons, and what OK applies. */
class PickerContent(
    val confirmEnabled: () -> Boolean,
    val onConfirm: () -> Unit,
    val title: String?,
    val body: @Composable () -> Unit,
)

class MaterialDialogScope {
    internal var positive = ""
    internal var negative = ""
    var picker: PickerContent? = null

    fun positiveButton(text: String) {
        positive = text
    }

    fun negativeButton(text: String) {
        negative = text
    }
}

/** Shows the content's picker while [dialogState] is showing; OK applies the choice, both buttons close. */
@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    buttons: @Composable MaterialDialogScope.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    val scope = remember { MaterialDialogScope() }
    scope.buttons()
    scope.content()
    val picker = scope.picker ?: return
    AlertDialog(
        onDismissRequest = { dialogState.hide() },
        confirmButton = {
            TextButton(enabled = picker.confirmEnabled(), onClick = {
                picker.onConfirm()
                dialogState.hide()
            }) { Text(scope.positive) }
        },
        dismissButton = { TextButton(onClick = { dialogState.hide() }) { Text(scope.negative) } },
        title = picker.title?.let { { Text(it) } },
        text = picker.body,
    )
}
