package app.ui.buttons

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** The lesser of two text buttons: the label in the theme's tertiary colour. */
@Composable
fun SecondaryTextButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(
            text = label,
            color = AppTheme.LocalColors.current.tertiary,
            style = AppTheme.LocalTypography.current.material.button
        )
    }
}
