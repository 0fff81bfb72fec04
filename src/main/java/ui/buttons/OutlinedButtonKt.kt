/*
 * Wraps the Material OutlinedButton in a pill-shaped button whose height, border width and colors
 * come from AppTheme.
 */
package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.theme.AppTheme

/**
 * The default modifier fills the width. Passing any modifier replaces that default, so a caller
 * that still wants full width must add fillMaxWidth itself.
 */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true
) {
    val secondary2 = AppTheme.LocalColors.current.secondary2
    // This is secondary2 at 40% alpha. It is used for both the disabled border and the disabled
    // label, so a disabled button fades evenly.
    val disabledThemeBasedColor = secondary2.copy(alpha = 0.4f)
    val dimens = AppTheme.LocalDimens.current

    // RoundedCornerShape(50) means corners at 50 percent of the size, which gives fully rounded
    // ends. The height from dimens.buttonSize is appended to the caller's modifier.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(dimens.buttonSize),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        border = BorderStroke(
            dimens.borderWidth,
            if (enabled) secondary2 else disabledThemeBasedColor
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            disabledContentColor = disabledThemeBasedColor
        ),
        content = {
            Text(
                text = text,
                style = AppTheme.LocalTypography.current.material.button
            )
        }
    )
}
