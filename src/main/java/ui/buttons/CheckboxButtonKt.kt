package ui.buttons

import app.codec.tagged.m_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import d8.n6_2
import f1.x_2
import t0.p1_2
import y2.y_2

/**
 * Toggle tile where checked switches the border width, border color, text color and font weight
 * together, so the selected state reads from every cue at once.
 */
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

    // Surface is used for both color slots, so checked and unchecked differ only by border and
    // text.
    x_2.a(
        checked,
        onCheckedChange,
        p1_2.i(modifier, 78.dp),
        enabled,
        RoundedCornerShape(10.4.dp),
        m_2.I(colors.surface, 0L, colors.surface, 0L),
        BorderStroke(
            if (checked) dimens.selectedBorderWidth else dimens.borderWidth,
            if (checked) colors.secondary2 else colors.unselectedBorder
        ),
        null
    ) {
        // Centered label whose color and weight follow checked, matching the border.
        Text(
            text = buttonText,
            modifier = n6_2.I(Modifier, 4.dp),
            color = if (checked) AppTheme.LocalColors.current.secondary2 else AppTheme.LocalColors.current.unselectedText,
            fontWeight = if (checked) y_2.y0 else y_2.f0,
            textAlign = TextAlign.Center,
            style = AppTheme.LocalTypography.current.label
        )
    }
}
