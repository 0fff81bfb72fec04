package app.symptoms

import app.input.o0_2
import androidx.compose.ui.platform.d3_2
import androidx.compose.ui.platform.h1_2
import c1.h6_2
import d8.n6_2
import h1.c2_2
import h1.f0_2
import symptom.c0_2
import l2.d0_2
import t0.p1_2
import t2.z_2
import ui.theme.AppColors
import ui.theme.AppTypography
import app.theme.LocalColors
import app.theme.LocalTypography

fun StyledText(
    text: String,
    modifier: t1.f?,
    color: Long,
    size: Float,
    fontSize: Long,
    composer: h1.i_2,
    `$changed`: Int,
    `$changed1`: Int
) {
    var modifier: t1.f? = modifier
    var color: Long = color
    var size: Float = size
    var fontSize: Long = fontSize
    val `$composer`: h1.j_2 = composer.p(1922777535)
    var `$dirty` = `$changed`
    if ((`$changed1` and 1) != 0) {
        `$dirty` = `$dirty` or 6
    } else if ((`$changed` and 14) == 0) {
        `$dirty` = (if (`$composer`.I(text)) 4 else 2) or `$changed`
    }
    if ((`$changed1` and 2) != 0) {
        `$dirty` = `$dirty` or 48
    } else if ((`$changed` and 112) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(modifier)) 32 else 16
    }
    // color has no early branch. With $changed1 bit 4 set it records 128 without comparing,
    // because its default is read later.
    if ((`$changed` and 896) == 0) {
        `$dirty` = `$dirty` or (if ((`$changed1` and 4) == 0 && `$composer`.j(color)) 256 else 128)
    }
    if ((`$changed1` and 8) != 0) {
        `$dirty` = `$dirty` or 3072
    } else if ((`$changed` and 7168) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.g(size)) 2048 else 1024
    }
    if ((`$changed1` and 16) != 0) {
        `$dirty` = `$dirty` or 24576
    } else if ((`$changed` and 57344) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.j(fontSize)) 16384 else 8192
    }
    // Skip when no input has changed.
    if ((`$dirty` and 46811) == 9362 && `$composer`.s()) {
        // 46811 keeps bit 0 plus the outer two bits of each slot. 9362 is 2+16+128+1024+8192, so
        // every slot must read 2.
        `$composer`.x()
    } else {
        `$composer`.w0()
        // When bit 0 of $changed is set and b0() is false, the values passed in stand and no
        // defaults are recomputed.
        if ((`$changed` and 1) != 0 && !`$composer`.b0()) {
            `$composer`.x()
            if ((`$changed1` and 4) != 0) {
                `$dirty` = `$dirty` and 896.inv()
            }
        } else {
            // Apply the defaults for the arguments that were left out.
            if ((`$changed1` and 2) != 0) {
                modifier = t1.f.a_2.f
            }
            if ((`$changed1` and 4) != 0) {
                f0_2.a_5
                color = (`$composer`.w(LocalColors) as AppColors).primary
                // The color slot is cleared because the value came from LocalColors rather than
                // from the caller.
                `$dirty` = `$dirty` and 896.inv()
            }
            if ((`$changed1` and 8) != 0) {
                size = 32f
            }
            if ((`$changed1` and 16) != 0) {
                fontSize = t7.a_2.v(16)
            }
        }
        `$composer`.V()
        f0_2.a_5
        val boxModifier: t1.f = n6_2.n(p1_2.i(modifier, size), color, z0.f.a)
        val measurePolicy: d0_2 = a1.u_2.c(`$composer`, 733328855, t1.a_2.a_3.e, false, `$composer`, -1323940314)
        val density = `$composer`.w(h1_2.e_4) as l3.c_2
        val layoutDirection = `$composer`.w(h1_2.k_4) as l3.l_2
        val viewConfiguration = `$composer`.w(h1_2.p_3) as d3_2
        val constructor = n2.g_2.a_2.b_4
        val skippableContent: o1.a_2 = l2.t_2.a(boxModifier)
        if (`$composer`.a_5 !is h1.d_2) {
            n6_2.z()
        }
        `$composer`.r()
        if (`$composer`.L) {
            `$composer`.J(constructor)
        } else {
            `$composer`.B()
        }
        `$composer`.x = false
        o0_2.w0(`$composer`, measurePolicy, n2.g_2.a_2.e_4)
        o0_2.w0(`$composer`, density, n2.g_2.a_2.d_4)
        o0_2.w0(`$composer`, layoutDirection, n2.g_2.a_2.f)
        c0_2.d(0, skippableContent, mc.a_2.a(`$composer`, viewConfiguration, n2.g_2.a_2.g, `$composer`), `$composer`, 2058660585)
        val textStyle: z_2 = (`$composer`.w(LocalTypography) as AppTypography).material.a
        // 0xe forwards the slot for text, and 0x180 fills the third argument's slot for the fixed
        // y1.t_2.d. Shifting right by 3 moves fontSize's slot 57344 to 7168, which is h6_2.b's
        // fourth argument.
        h6_2.b(text, null, y1.t_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, `$composer`, (`$dirty` and 0xe) or 0x180 or ((`$dirty` shr 3) and 0x1c00), 0, 65522)
        a6.b_2.f(`$composer`, false, true, false, false)
    }
    val scope: c2_2? = `$composer`.X()
    if (scope != null) {
        scope.d = { restartComposer: h1.i_2, _: Int ->
            StyledText(text, modifier, color, size, fontSize, restartComposer, o0_2.L0(`$changed` or 1), `$changed1`)
        }
    }
}
