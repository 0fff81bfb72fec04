package app.theme

import app.input.o0_2
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import f1.b0_2
import f1.p_2
import f1.q_2
import h1.m0
import o1.b_2
import y1.t_2

/**
 * Built from ColorsProvider; LocalTypography and LocalDimens follow the same pattern with their
 * own providers.
 */
val LocalColors = m0.d(ColorsProvider)
val LocalTypography = m0.d(TypographyProvider)
val LocalDimens = m0.d(DimensProvider)

val defaultTheme: p_2 = q_2.c(
    ColorPalette.primary,
    t_2.d,
    t_2.d,
    t_2.d,
    ColorPalette.accent,
    t_2.d,
    ColorPalette.accentVariant,
    ColorPalette.accent,
    473399292
)

fun ProvideTheme(
    isDark: Boolean,
    content: (h1.i_2, Int) -> Unit,
    composer: h1.i_2,
    changed: Int,
    defaults: Int
) {
    var darkTheme = isDark
    var dirty = changed
    val restartComposer = composer.p(496016478)
    // Only when the caller gave no change bits for darkTheme: 4 if it changed, otherwise 2.
    if ((changed and 0xe) == 0) {
        dirty = (if ((defaults and 1) == 0 && restartComposer.c(darkTheme)) 4 else 2) or changed
    }
    // content's bits become 0x30 when defaulted, otherwise 32 if it changed or 16 if not.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.l(content)) 32 else 16
    }
    // 18 is 2 plus 16, meaning both arguments are unchanged, so the pass may be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.x()
    } else {
        restartComposer.w0()
        if ((changed and 1) != 0 && !restartComposer.b0()) {
            restartComposer.x()
            if ((defaults and 1) != 0) {
                dirty = dirty and 0xe.inv()
            }
        } else if ((defaults and 1) != 0) {
            // Defaults to the system night mode
            darkTheme = ((restartComposer.w(LocalConfiguration) as Configuration).uiMode and 0x30) == 32
            // A uiMode night field of 32 means night mode; clearing 0xe then drops darkTheme's
            // change bits.
            dirty = dirty and 0xe.inv()
        }
        restartComposer.V()
        restartComposer.e(-416839357)
        restartComposer.U(false)
        val colors = ColorPalette.colors
        val typography = TypographyPresets.typography

        // A width of exactly 360dp still gets the regular set.
        restartComposer.e(-1441175164)
        // Narrow screens get the compact dimensions
        val dimens = when {
            (restartComposer.w(LocalConfiguration) as Configuration).screenWidthDp < 360 -> DimensPresets.compact
            else -> DimensPresets.regular
        }
        restartComposer.U(false)
        val iconTint = TintTheme(iconTint = colors.secondaryColor)
        // ThemeContentLambda shifts these bits into the content slot of its own call.
        val contentFlags = dirty

        m0.a(
            arrayOf(
                LocalColors.b(colors),
                TintThemeHolder.LocalTintTheme.b(iconTint),
                LocalTypography.b(typography),
                LocalDimens.b(dimens)
            ),
            b_2.b(restartComposer, -243470050, { innerComposer: h1.i_2, flags: Int ->
                if ((flags and 0xb) == 2 && innerComposer.s()) {
                    innerComposer.x()
                } else {
                    b0_2.a(
                        defaultTheme,
                        null,
                        null,
                        b_2.b(innerComposer, 26472178, ThemeContentLambda(colors, typography, content, contentFlags)),
                        innerComposer,
                        3078,
                        6
                    )
                }
            }),
            restartComposer,
            56
        )
    }
    val scope = restartComposer.X()
    if (scope != null) {
        val darkThemeValue = darkTheme
        // The restart reuses the darkTheme resolved in this pass and sets bit 1 of changed.
        scope.d = { nextComposer: h1.i_2, _: Int ->
            ProvideTheme(darkThemeValue, content, nextComposer, o0_2.L0(changed or 1), defaults)
        }
    }
}
