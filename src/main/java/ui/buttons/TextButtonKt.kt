package ui.buttons

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.BasicText
import app.theme.AppTheme

/**
 * onClick comes last so callers can pass it as a trailing lambda.
 */
@Composable
fun TextButton(
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The label color is taken from the theme, not from the button's content color.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        content = {
            BasicText(
                text = label,
                modifier = Modifier,
                color = AppTheme.LocalColors.current.secondary2,
                style = AppTheme.LocalTypography.current.material.k
            )
        }
    )
}
