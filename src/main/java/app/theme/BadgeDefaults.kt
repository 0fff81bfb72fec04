package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The badge's text font; the tree names it but gives no font, so the default family stands in.
 */
object BadgeDefaults {
    val fontFamily: FontFamily = FontFamily.Default
}
