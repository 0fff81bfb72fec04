package com.brisatro.myzio.android.app.symptoms

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A dialog with an icon and two buttons that shows until one of them is tapped: confirm is the
 * primary button, dismiss the secondary one.
 */
@Composable
fun confirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @DrawableRes icon: Int?,
    title: String,
    body: String,
    confirmButton: String,
    dismissButton: String,
) = dialog.confirmDialog(remember { mutableStateOf(true) }, true, icon, title, body, onConfirm, confirmButton, onDismiss, dismissButton)
