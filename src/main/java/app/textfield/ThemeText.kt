package app.textfield

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.ColorPalette
import app.theme.ZioColors
import app.theme.ZioTypography

// Theme members the text pieces read under their own names: the content colour, the palette, the
// field text and the body text.
internal val ZioColors.content: Color get() = material.onBackground
internal val ZioColors.palette: ColorPalette get() = ColorPalette
internal val ColorPalette.tertiaryColor: Color get() = colors.tertiaryColor

internal class TextStyles(val body: TextStyle)

internal val ZioTypography.text: TextStyles get() = TextStyles(body = material.body1)
internal val ZioTypography.typography: TextStyles get() = text
internal val ZioTypography.field: TextStyle get() = material.body1
