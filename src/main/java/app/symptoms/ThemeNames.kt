/*
 * Maps the names that the shared symptom pieces use onto members of ZioColors and ZioTypography,
 * so several names can lead to one colour or one style set. Each getter reads the theme value
 * again on every call, and nothing here stores state.
 */
package app.symptoms

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.ZioColors
import app.theme.ZioTypography

// Theme members the shared pieces read under their own names: text colours, the icon tint, the
// material palette and the text styles.
internal val ZioColors.base: Colors get() = material
/**
 * This returns the same material Colors as base.
 */
internal val ZioColors.palette: Colors get() = material
internal val ZioColors.primaryText: Color get() = primaryColor
internal val ZioColors.textPrimary: Color get() = primaryColor
internal val ZioColors.textSecondary: Color get() = tertiary
internal val ZioColors.textHint: Color get() = tertiary2
/**
 * This returns the same tertiary colour as textSecondary, written as a function for callers that
 * call it.
 */
internal fun ZioColors.secondaryText(): Color = tertiary
internal fun ZioColors.iconTint(): Color = secondaryColor

/**
 * regular and body both get material.body1 from the getter below.
 */
internal class TextStyles(
    val title: TextStyle,
    val body: TextStyle,
    val regular: TextStyle,
    val label: TextStyle,
    val h1: TextStyle,
    val small: TextStyle,
)

/**
 * A new TextStyles is built on every read.
 */
internal val ZioTypography.styles: TextStyles
    get() = TextStyles(material.h6, material.body1, material.body1, label, material.h1, body3)
/**
 * scale, base and body all forward to styles, so they give equal sets.
 */
internal val ZioTypography.scale: TextStyles get() = styles
internal val ZioTypography.base: TextStyles get() = styles
internal val ZioTypography.body: TextStyles get() = styles
