/*
 * Gives the theme, its composition locals and its main colours the other names that screens use.
 * The vals hold the same local objects, so providing LocalColors also changes what every colour
 * alias reads.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

// Other names the screens use for the theme, its locals and types.
typealias AppColors = ZioColors
typealias AppTypography = ZioTypography
typealias AppTheme = ZioTheme
/**
 * AppTheme and ThemeLocals both name ZioTheme.
 */
typealias ThemeLocals = ZioTheme

val LocalAppColors = LocalColors
val LocalZioColors = LocalColors
val LocalUtilColors = LocalColors
val LocalAppTypography = LocalTypography
val LocalZioTypography = LocalTypography
val LocalUtilTextStyle = LocalTypography
val LocalAppDimens = LocalDimens
val LocalAppDimensions = LocalDimens
val LocalSpacing = LocalDimens
val LocalTintTheme = TintThemeHolder.LocalTintTheme
/**
 * Unlike the others, this creates a new local whose default is the ZioTheme object.
 */
val LocalAppTheme = staticCompositionLocalOf { ZioTheme }

/**
 * These are read from ColorPalette once, so they don't follow a provided theme.
 */
val PrimaryColor = ColorPalette.colors.primaryColor
val SecondaryColor = ColorPalette.colors.secondaryColor
val TertiaryColor = ColorPalette.colors.tertiaryColor

/**
 * Wraps the content in ProvideTheme with its default arguments.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = ProvideTheme(content = content)
