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
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The label color is taken from the theme, not from the button's content color.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        content = {
            BasicText(
                text = text,
                modifier = Modifier,
                color = AppTheme.LocalColors.current.secondary2,
                style = AppTheme.LocalTypography.current.material.button
            )
        }
    )
}

/** The same button without the enabled flag, for callers that pass the label and the click. */
@Composable
fun TextButton(
    label: String,
    onClick: () -> Unit
) = TextButton(text = label, onClick = onClick)
