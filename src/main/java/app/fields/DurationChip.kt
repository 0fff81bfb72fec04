/*
 * Draws a pill-shaped chip that toggles like a checkbox. The caller owns the selected flag and
 * receives the new value through onSelect, so the chip changes its look only once the caller
 * passes that value back in.
 */
package app.fields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * A selectable chip; a tap reports the new selected value.
 */
@Composable
fun DurationChip(label: String, selected: Boolean, onSelect: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    // A selected chip gets a secondary5 fill and a secondaryColor border; an unselected one gets
    // surface and tertiary3.
    Surface(
        modifier = modifier.toggleable(value = selected, role = Role.Checkbox, onValueChange = onSelect),
        shape = RoundedCornerShape(50),
        color = if (selected) colors.secondary5 else colors.surface,
        border = BorderStroke(LocalDimens.current.borderWidth, if (selected) colors.secondaryColor else colors.tertiary3),
    ) {
        Text(label, Modifier.padding(LocalDimens.current.spacing))
    }
}
