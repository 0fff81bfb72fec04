/*
 * Supplies SpanStyle values to Java as static members: one body style built from the presets, plus
 * bold, italic and heading styles that are created anew on each call.
 */
package app.textfield

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.TypographyPresets

/**
 * The markdown rules' span styles, made here because SpanStyle's constructor can't be called from
 * Java.
 */
object MarkdownStyles {
    /**
     * Built once, when the object loads, from the presets' body text (material body1).
     */
    @JvmField
    val BODY: SpanStyle = TypographyPresets.typography.text.body.toSpanStyle()

    @JvmStatic
    fun bold(): SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)

    @JvmStatic
    fun italic(): SpanStyle = SpanStyle(fontStyle = FontStyle.Italic)

    /**
     * Copies only size, weight, family and letter spacing from base, so colour and every other
     * field of base is dropped.
     */
    @JvmStatic
    fun heading(base: SpanStyle): SpanStyle = SpanStyle(
        fontSize = base.fontSize,
        fontWeight = base.fontWeight,
        fontFamily = base.fontFamily,
        letterSpacing = base.letterSpacing,
    )
}
