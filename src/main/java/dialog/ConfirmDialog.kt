package dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.symptoms.alertDialog

/**
 * app.symptoms.alertDialog under the names the common screens pass: [enabled] is whether a button
 * tap hides the dialog, [body] its text, the CTAs each a click and a label.
 */
@Composable
fun confirmDialog(
    visible: MutableState<Boolean>,
    enabled: Boolean,
    @DrawableRes icon: Int?,
    title: String?,
    body: String?,
    onPrimaryClick: (() -> Unit)?,
    primaryCta: String?,
    onSecondaryClick: (() -> Unit)?,
    secondaryCta: String?,
) = alertDialog(visible, enabled, icon, title, body, onPrimaryClick, primaryCta, onSecondaryClick, secondaryCta)
