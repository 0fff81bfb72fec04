package app.symptoms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * alertDialog under the names the symptom screens pass. With no cancel action only the confirm
 * button shows; either button hides the dialog.
 */
@Composable
fun confirmDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    body: String,
    confirmClick: (() -> Unit)? = null,
    confirmActionText: String? = null,
    cancelClick: (() -> Unit)? = null,
    cancelActionText: String? = null,
) = alertDialog(showDialog, true, null, title, body, confirmClick, confirmActionText, cancelClick, cancelActionText)
