/*
 * Draws a full-width tile, an icon above a centred label in a rounded surface, and reports taps
 * through toggleable. The tile keeps no selection of its own: selected comes from the caller, and
 * the border only changes when the caller passes the new value back.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * A selectable tile: icon above label. A tap reports the new selected value; the border marks
 * the selected tile.
 */
@Composable
fun MenuButton(
    label: String,
    icon: Painter,
    selected: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimens = LocalDimens.current
    val colors = LocalColors.current
    // toggleable calls onClick with the opposite of selected, so a tap on a selected tile reports
    // false; Role.Checkbox gives accessibility services on/off semantics. The selected border is
    // selectedBorderWidth in secondaryColor; the other is borderWidth in tertiary3.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = selected, role = Role.Checkbox, onValueChange = onClick),
        shape = RoundedCornerShape(16),
        border = if (selected) BorderStroke(dimens.selectedBorderWidth, colors.secondaryColor)
        else BorderStroke(dimens.borderWidth, colors.tertiary3),
    ) {
        Column(
            modifier = Modifier.padding(dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimens.spacing),
        ) {
            // No content description: the label text below already names the tile.
            Icon(icon, contentDescription = null, tint = colors.secondaryColor)
            Text(label, textAlign = TextAlign.Center)
        }
    }
}
