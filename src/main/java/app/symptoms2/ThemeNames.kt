/*
 * Gives the symptom screens their own names for members of ZioColors, ZioTypography and Dimens,
 * and adds one fixed derived colour. Several names share one value, so changing the theme value
 * they read moves every name at once.
 */
package app.symptoms2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import app.theme.ZioColors
import app.theme.ZioTypography

// Theme members the symptom screens read under their own names.
internal val ZioColors.topBarBackground: Color get() = background
internal val ZioColors.pagerIndicator: Color get() = secondaryColor
internal val ZioColors.cardDisabled: Color get() = tertiary3
/**
 * textPrimary, warningContent and textColor() all return primaryColor.
 */
internal val ZioColors.textPrimary: Color get() = primaryColor
internal val ZioColors.textSecondary: Color get() = tertiary
internal val ZioColors.headerBackground: Color get() = surface
internal val ZioColors.outline: Color get() = tertiary2
internal val ZioColors.warningContent: Color get() = primaryColor
/**
 * HistoryBanners uses this to tint the banner icons.
 */
internal val ZioColors.warningIcon: Color get() = warning
internal fun ZioColors.textColor(): Color = primaryColor

/**
 * This is only a holder; its values come from the styles getter below.
 */
internal class SymptomTextStyles(
    val caption: TextStyle,
    val subtitle: TextStyle,
    val headline: TextStyle,
    val body: TextStyle,
    val title: TextStyle,
)

/**
 * Builds a fresh set on each read from the material caption, subtitle1, h5, body1 and h6 styles.
 */
internal val ZioTypography.styles: SymptomTextStyles
    get() = SymptomTextStyles(material.caption, material.subtitle1, material.h5, material.body1, material.h6)

internal val Dimens.sectionGap: Dp get() = spaceMedium
/**
 * itemGap and small both map to spacing, and bottomPadding maps to padding.
 */
internal val Dimens.itemGap: Dp get() = spacing
internal val Dimens.bottomPadding: Dp get() = padding
internal val Dimens.small: Dp get() = spacing

/**
 * Reads ColorPalette directly and only once, not LocalColors. It therefore keeps the palette's
 * warning colour at 30% alpha whatever colours a composition provides.
 */
internal val SyncPendingColor: Color = app.theme.ColorPalette.colors.warning.copy(alpha = 0.3f)
