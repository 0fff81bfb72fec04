package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Built from ColorsProvider; LocalTypography and LocalDimens follow the same pattern with their
 * own providers.
 */
val LocalColors = staticCompositionLocalOf(ColorsProvider)
val LocalTypography = staticCompositionLocalOf(TypographyProvider)
val LocalDimens = staticCompositionLocalOf(DimensProvider)

val defaultTheme: ColorScheme = lightColorScheme(
    primary = ColorPalette.primary,
    onPrimary = Color.White,
    surface = Color.White,
    surfaceTint = Color.White,
    error = ColorPalette.accent,
    onError = Color.White,
    errorContainer = ColorPalette.accentVariant,
    onErrorContainer = ColorPalette.accent,
)

@Composable
fun ProvideTheme(
    // Defaults to the system night mode
    // A uiMode night field of 32 means night mode.
    isDark: Boolean = (LocalConfiguration.current.uiMode and 0x30) == 32,
    content: @Composable () -> Unit,
) {
    val colors = ColorPalette.colors
    val typography = TypographyPresets.typography

    // A width of exactly 360dp still gets the regular set.
    // Narrow screens get the compact dimensions
    val dimens = when {
        LocalConfiguration.current.screenWidthDp < 360 -> DimensPresets.compact
        else -> DimensPresets.regular
    }
    val iconTint = TintTheme(iconTint = colors.secondaryColor)

    CompositionLocalProvider(
        LocalColors provides colors,
        TintThemeHolder.LocalTintTheme provides iconTint,
        LocalTypography provides typography,
        LocalDimens provides dimens,
    ) {
        MaterialTheme(
            colorScheme = defaultTheme,
            content = { ThemeContentLambda(colors, typography, content)() },
        )
    }
}

/**
 * The theme's locals and current values, for screens that reach them through an object.
 */
object ZioTheme {
    val LocalColors get() = app.theme.LocalColors
    val LocalTypography get() = app.theme.LocalTypography
    val LocalDimens get() = app.theme.LocalDimens
    val colors: ZioColors @Composable get() = LocalColors.current
    val typography: ZioTypography @Composable get() = LocalTypography.current
    val dimensions: Dimens @Composable get() = LocalDimens.current
}
