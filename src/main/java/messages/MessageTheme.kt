package messages

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.ZioColors
import app.theme.ZioTypography

// The theme colours and text styles the message screens read, under the app theme's values.
val ZioColors.primaryText: Color get() = onBackground
val ZioColors.label: Color get() = onBackground
val ZioColors.labelSecondary: Color get() = tertiary2
val ZioColors.accentNegative: Color get() = error

val ZioTypography.styles: MessageTextStyles get() = MessageTextStyles(this)

/** Text styles of the message screens, taken from the theme's material typography. */
class MessageTextStyles(typography: ZioTypography) {
    val title: TextStyle = typography.material.h6
    val body: TextStyle = typography.material.body1
    val h6Regular: TextStyle = typography.material.h6.copy(fontWeight = FontWeight.Normal)
    val h6Bold: TextStyle = typography.material.h6.copy(fontWeight = FontWeight.Bold)
}
