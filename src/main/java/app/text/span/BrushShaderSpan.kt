/*
 * Text span that applies an optional alpha and a size-dependent shader to the paint, and reuses
 * one shader while the size stays the same. lastSize is set from outside before drawing, and until
 * it is set only alpha is applied.
 */
package app.text.span

import app.core.ValuePair
import app.input.Extensions

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import numeric.MathUtils

import geometry.PackedSize

import shading.ShaderSource

class BrushShaderSpan(private val shaderProvider: ShaderSource, private val alpha: Float) : CharacterStyle(), UpdateAppearance {
    var lastSize: Long = PackedSize.UNSPECIFIED
    private var cachedShader: ValuePair<PackedSize, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        // A NaN alpha leaves the paint's alpha untouched. Other values are clamped to 0..1 and
        // scaled to 0..255.
        if (!alpha.isNaN()) textPaint.alpha = MathUtils.roundToInt(Extensions.coerceIn(alpha, 0.0f, 1.0f) * 255)
        if (lastSize == PackedSize.UNSPECIFIED) return
        // Reuse the cached shader while the size is unchanged.
        val shader = cachedShader?.let {
            if (PackedSize.equalsPacked(it.first.packedValue, lastSize)) { it.second }
            else { shaderProvider.createShader(lastSize) }
        } ?: shaderProvider.createShader(lastSize)
        textPaint.shader = shader
        cachedShader = ValuePair(PackedSize(lastSize), shader)
    }
}
