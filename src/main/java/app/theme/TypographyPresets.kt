package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. The tree gives no values; material keeps the library's own set.
 */
object TypographyPresets {
    val typography = ZioTypography(
        material = Typography(),
        body3 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
        button2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.5.sp),
        label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
        bar = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    )
}
