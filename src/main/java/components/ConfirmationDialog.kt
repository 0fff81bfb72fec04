package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.symptoms.alertDialog

/**
 * The shared confirm dialog: confirm is the main button, dismiss the second; shown while the
 * caller composes it.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    confirmText: String,
    onDismiss: () -> Unit,
    dismissText: String,
) = alertDialog(
    visible = remember { mutableStateOf(true) },
    title = title,
    text = text,
    ctaActionPrimary = onConfirm,
    ctaLabelPrimary = confirmText,
    ctaActionSecondary = onDismiss,
    ctaLabelSecondary = dismissText,
    onDismiss = onDismiss,
)
