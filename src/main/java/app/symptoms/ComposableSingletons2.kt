/*
 * Holds a composable lambda that emits one layout node by hand. It builds a measure policy from a
 * fixed alignment and reads density, layout direction and view configuration from the composer. It
 * then creates or reuses the node and writes those values into it. The node's only content is a
 * u2_2.a call with default arguments, and a0.i_2.g runs last, after all of it.
 */
package app.symptoms

import app.input.o0_2
import androidx.compose.ui.platform.d3_2
import androidx.compose.ui.platform.h1_2
import c1.u2_2
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2
import h1.f0_2
import l2.d0_2
import t0.p1_2

object ComposableSingletons2 {
    val content: o1.a_2 = o1.b_2.c(-750860576, { composer: h1.i_2, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            composer.x()
        } else {
            f0_2.a_5
            val alignment: t1.b_2 = t1.a_2.a_3.e
            val modifier: t1.f = p1_2.i(t1.f.a_2.f, 100f)
            composer.e(733328855)
            val measurePolicy: d0_2 = t0.j_2.c(alignment, false, composer)
            composer.e(-1323940314)
            val density = composer.w(h1_2.e_4) as l3.c_2
            val layoutDirection = composer.w(h1_2.k_4) as l3.l_2
            val viewConfiguration = composer.w(h1_2.p_3) as d3_2
            val constructor = n2.g_2.a_2.b_4
            val skippableContent: o1.a_2 = l2.t_2.a(modifier)
            // Runs before any node work: n6_2.z() is called unless composer.v() is an h1.d_2.
            if (composer.v() !is h1.d_2) {
                n6_2.z()
            }
            composer.r()
            // Create the node when inserting, otherwise reuse it.
            if (composer.m()) {
                composer.J(constructor)
            } else {
                composer.B()
            }
            composer.u()
            // These setters come after composer.u(), so they write into the node that was just
            // created or reused.
            o0_2.w0(composer, measurePolicy, n2.g_2.a_2.e_4)
            o0_2.w0(composer, density, n2.g_2.a_2.d_4)
            o0_2.w0(composer, layoutDirection, n2.g_2.a_2.f)
            c1.c_2.f(0, skippableContent, d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer), composer, 2058660585)
            u2_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            a0.i_2.g(composer)
        }
        Unit
    }, false)
}
