/*
 * Every colour, size and text style is read from the AppTheme locals during composition, so the
 * button follows whatever theme is provided. The theme's buttonSize height is added to the
 * caller's modifier, so the button fills the width only when that modifier is left at its default.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * The screens' main button: a filled pill in the theme's secondary2, the filled twin of
 * ui.buttons.OutlinedButton.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true
) {
    // The theme colours are read once per composition and used only for the background; the
    // content is always white.
    val colors = AppTheme.LocalColors.current
    // RoundedCornerShape(50) rounds each corner by half the smaller side. With the regular 48dp
    // buttonSize that is a 24dp radius, which gives fully round ends.
    Button(
        onClick = onClick,
        modifier = modifier.height(AppTheme.LocalDimens.current.buttonSize),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.secondary2,
            contentColor = Color.White
        ),
        content = {
            Text(
                text = text,
                style = AppTheme.LocalTypography.current.material.button
            )
        }
    )
}
