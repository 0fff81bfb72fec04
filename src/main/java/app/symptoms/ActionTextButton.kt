/*
 * Renders an extended floating action button that shows only a text label in the theme's button
 * typography. When it is disabled, the background changes color and clicks are ignored in the
 * onClick lambda rather than through the button's own enabled handling.
 */
package app.symptoms

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalColors
import app.theme.LocalTypography

@Composable
fun ActionTextButton(
    actionText: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // Only the background reflects enabled; the content color is the same in both states.
    val containerColor = when {
        enabled -> LocalColors.current.primary2
        else -> LocalColors.current.tertiary3
    }

    val contentColor = LocalColors.current.base.primary

    ExtendedFloatingActionButton(
        text = {
            Text(
                text = actionText,
                style = LocalTypography.current.button
            )
        },
        onClick = {
            if (enabled) {
                // A tap while disabled still reaches the button but stops at the check above.
                onClick()
            }
        },
        icon = {},
        backgroundColor = containerColor,
        contentColor = contentColor
    )
}
