/*
 * Draws one video card for a VideoDetails. It sets up a layout node, writes density, layout
 * direction and view configuration from composition locals into it, then emits the image loaded
 * from model.imageUrl and the model.label text as its children. The label sits on a background
 * filled with a two-color vertical gradient, placed by the t1.a_2.a_3.g alignment and styled with
 * typography read from ThemeLocals.LocalTypography. When the check on changed does not pass, only
 * composer.x() runs.
 */
package app.main

import app.dashboard.VideoDetails
import app.theme.ThemeLocals
import c1.h6_2
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2

class CardContent(val model: VideoDetails) : (t0.t_2, h1.i_2, Int) -> Unit {
    override fun invoke(scope: t0.t_2, composer: h1.i_2, changed: Int) {
        // The body runs when changed masked with 81 differs from 16, or when composer.s() is
        // false. For example, changed = 16 gives 16, so the result rests on composer.s().
        if ((changed and 81) != 16 || !composer.s()) {
            val trace = h1.f0_2.a_5
            // Box layout node, emitted with explicit composer calls
            composer.e(733328855)
            val modifier = t1.f.a_2.f
            val measurePolicy = t0.j_2.c(t1.a_2.a_3.a, false, composer)
            composer.e(-1323940314)
            val density = composer.w(androidx.compose.ui.platform.h1_2.e_4)
            val layoutDirection = composer.w(androidx.compose.ui.platform.h1_2.k_4)
            val viewConfiguration = composer.w(androidx.compose.ui.platform.h1_2.p_3)
            val constructor = n2.g_2.a_2.b_4
            val content = l2.t_2.a(modifier)
            if (composer.v() !is h1.d_2) {
                n6_2.z()
            }
            composer.r()
            // composer.m() decides between composer.J(constructor) and composer.B() before the
            // node's values are written.
            if (composer.m()) {
                composer.J(constructor)
            } else {
                composer.B()
            }
            composer.u()
            // Each of the three values below is written with its own n2.g_2.a_2 key.
            a1.o0_2.w0(composer, measurePolicy, n2.g_2.a_2.e_4)
            a1.o0_2.w0(composer, density, n2.g_2.a_2.d_4)
            a1.o0_2.w0(composer, layoutDirection, n2.g_2.a_2.f)
            c1.c_2.f(0, content, d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer), composer, 2058660585)
            y5.n_2.a(model.imageUrl, t0.p1_2.f(modifier), l2.f.a_2.b, composer, 1573296, 952)
            val label = a1.o0_2.z0(model.label, composer)
            val textColor = y1.t_2.d
            val textStyle = composer.w(ThemeLocals.LocalTypography).typography.g
            val gradientStart = y1.t_2.g
            val gradientEnd = y1.t_2.b
            val colors = a1.o0_2.b0(y1.t_2(gradientStart), y1.t_2(gradientEnd))
            // Vertical gradient from the top edge down to infinity
            val start = t7.a_2.a(0.0F, 0.0F)
            val end = t7.a_2.a(0.0F, Float.POSITIVE_INFINITY)
            val background = n6_2.m(modifier, y1.z_2(colors, start, end, 0))
            val alignment = t1.a_2.a_3.g
            val inspectorInfo = androidx.compose.ui.platform.x1_2.a_5
            // The label's modifier wraps the gradient background with the alignment and then
            // passes it through n6_2.K, so the text draws over the gradient.
            h6_2.b(
                label,
                n6_2.K(t0.p1_2.g(background.O0(t0.i_2(alignment, false))), 0.0F, 34, 1),
                textColor, 0L, null, null, null, 0L, null, e3.h_2(3), 0L, 0, false, 0, 0, null, textStyle,
                composer, 384, 0, 65016,
            )
            a0.i_2.g(composer)
        } else {
            composer.x()
        }
    }
}
