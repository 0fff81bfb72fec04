/*
 * Lays out a column padded by 30f horizontally. It holds a Success StatusIllustration between two
 * t7.a_2.b calls, then a subtitle and a message styled from AppTheme. It builds a measure policy,
 * reads density, layout direction and view configuration through p2.w, calls p2.J(nodeFactory) or
 * p2.B() depending on p2.m(), writes those values, and then emits the children in order. The whole
 * body is skipped when p3 masked with 0x51 equals 16 and p2.s() is true.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import com.brisatro.myzio.android.R
import c1.h6_2
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2
import hc.StatusIllustration
import app.theme.AppTheme
import app.theme.LocalAppTheme

internal object UserResearchSuccessLambda : Lambda<Unit>(3), (t0.b1_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: t0.b1_2, p2: h1.i_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.s())
            p2.x()
        else
            run<Unit> {
                val modifier = t1.f.a_2.f
                // The same 30f goes to the t7.a_2.b calls and to a6.b_2.h below, so changing it
                // changes all of them.
                val horizontalPadding = 30f
                val paddedModifier = n6_2.K(modifier, horizontalPadding, 0f, 2)
                val alignment = t1.a_2.a_3.l
                // Expanded column layout: measure policy, node creation and property updates
                p2.e(-483455358)
                val measurePolicy = t0.r_2.a(t0.e_2.c, alignment, p2)
                p2.e(-1323940314)
                val density = p2.w(androidx.compose.ui.platform.h1_2.e_4) as l3.c_2
                val layoutDirection = p2.w(androidx.compose.ui.platform.h1_2.k_4) as l3.l_2
                val viewConfiguration =
                    p2.w(androidx.compose.ui.platform.h1_2.p_3) as androidx.compose.ui.platform.d3_2
                val nodeFactory = n2.g_2.a_2.b_4
                val content = l2.t_2.a(paddedModifier)
                // If p2.v() is not an h1.d_2, calls n6_2.z() and throws NullPointerException, so
                // nothing below runs.
                if (p2.v() !is h1.d_2) {
                    n6_2.z()
                    throw NullPointerException()
                }
                p2.r()
                if (p2.m()) {
                    p2.J(nodeFactory)
                } else {
                    p2.B()
                }
                p2.u()
                // The three w0 calls store measurePolicy, density and layoutDirection under
                // separate n2.g_2.a_2 keys, after p2.u().
                a1.o0_2.w0(p2, measurePolicy, n2.g_2.a_2.e_4)
                a1.o0_2.w0(p2, density, n2.g_2.a_2.d_4)
                a1.o0_2.w0(p2, layoutDirection, n2.g_2.a_2.f)
                c1.c_2.f(0, content, d6_2.c(p2, viewConfiguration, n2.g_2.a_2.g, p2), p2, 2058660585)
                t7.a_2.b(t0.p1_2.h(modifier, horizontalPadding), p2, 6)
                StatusIllustration.Image(StatusIllustration.Type.Success, t0.p1_2.i(modifier, 200f), null, p2, 390, 2)
                t7.a_2.b(t0.p1_2.h(modifier, horizontalPadding), p2, 6)
                p2.e(-2055515805)
                // The subtitle is resolved between p2.e(-2055515805) and p2.G(). For the message,
                // a6.b_2.h receives that same number before the next p2.G().
                val subtitle = t7.a_2.I(R.string.user_research_optin_success_subtitle, p2)
                p2.G()
                val themeLocal = LocalAppTheme
                // The subtitle uses primaryText and the message uses secondaryText from the same
                // theme local. Each cast throws ClassCastException if the stored value is not an
                // AppTheme.
                h6_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (p2.w(
                        themeLocal
                    ) as AppTheme).typography.primaryText,
                    p2, 0, 0, 65534
                )
                a6.b_2.h(modifier, horizontalPadding, p2, 6, -2055515805)
                val message = t7.a_2.I(R.string.user_research_optin_success_message, p2)
                p2.G()
                h6_2.b(
                    message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (p2.w(
                        themeLocal
                    ) as AppTheme).typography.secondaryText,
                    p2, 0, 0, 65534
                )
                // Runs last, after both texts have been emitted.
                a0.i_2.g(p2)
            }
    }
}
