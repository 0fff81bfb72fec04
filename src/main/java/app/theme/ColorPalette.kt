package app.theme

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * The app's colours. The tree names them but gives no values; these are chosen to fit the names.
 * defaultTheme (material3) and colors.material (material) share primary and accent.
 */
object ColorPalette {
    val primary = Color(0xFF1B3A5C)
    val accent = Color(0xFFD7263D)
    val accentVariant = Color(0xFFF9DADF)

    val colors = ZioColors(
        material = lightColors(
            primary = primary,
            primaryVariant = Color(0xFF10263E),
            secondary = Color(0xFF00827A),
            secondaryVariant = Color(0xFF5B6B7C),
            error = accent,
        ),
        primary2 = Color(0xFF3D6A99),
        secondary2 = Color(0xFF006B64),
        secondary3 = Color(0xFF4DA8A1),
        secondary4 = Color(0xFF99D1CC),
        secondary5 = Color(0xFFD9EFED),
        secondary6 = Color(0xFFEEF7F6),
        secondary7 = Color(0xFFF7FBFB),
        tertiary = Color(0xFF5B6B7C),
        tertiary2 = Color(0xFF8D99A6),
        tertiary3 = Color(0xFFE3E7EB),
        success = Color(0xFF2E7D32),
        warning = Color(0xFFF2A900),
        error2 = accentVariant,
    )
}
