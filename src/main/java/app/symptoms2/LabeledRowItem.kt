/*
 * A composable row that shows a label in the body3 style and, when an action is given, places an
 * info icon button after it that runs that action.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.AppIcon
import app.textfield.Text
import app.theme.LocalTypography

@Composable
fun MenuToolbar(
    label: String,
    onActionClick: (() -> Unit)?,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            Modifier,
            LocalTypography.current.body3,
        )
        // With a null action, only the label is drawn.
        if (onActionClick != null) {
            // Keying remember on the callback reuses one ActionInvoker until a different callback
            // is passed, so the button keeps the same lambda across recompositions.
            val localValue = remember(onActionClick) { ActionInvoker(onActionClick) }
            AppIcon.IconButton(AppIcon.Type.Info, localValue)
        }
    }
}
