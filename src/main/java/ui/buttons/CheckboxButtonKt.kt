/*
 * Draws a square toggle tile: a checkable Material 3 Surface with a centered text label, whose
 * border and text styling follow the checked flag. Colors, dimensions and typography come from the
 * AppTheme composition locals.
 */
package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun LabeledCheckbox(
    buttonText: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = AppTheme.LocalColors.current
    val dimens = AppTheme.LocalDimens.current

    // The tile keeps no state of its own. A tap calls onCheckedChange with the opposite value, so
    // the caller must pass that value back as checked for the look to change. The fixed 78.dp size
    // is chained after the caller's modifier.
    Surface(
        checked,
        onCheckedChange,
        modifier.size(78.dp),
        enabled,
        RoundedCornerShape(10.4.dp),
        colors.surface,
        border = BorderStroke(
            if (checked) dimens.selectedBorderWidth else dimens.borderWidth,
            if (checked) colors.secondary2 else colors.unselectedBorder
        ),
    ) {
        // When checked, the label is bold and uses secondary2, matching the border. When
        // unchecked, it uses unselectedText at normal weight.
        Text(
            text = buttonText,
            modifier = Modifier.padding(4.dp),
            color = if (checked) AppTheme.LocalColors.current.secondary2 else AppTheme.LocalColors.current.unselectedText,
            fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTheme.LocalTypography.current.label
        )
    }
}
