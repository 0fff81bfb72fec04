/*
 * Draws one pager page from a PlanWithActivities in order: an optional icon label, an optional
 * message, then up to two buttons, each skipped when its field is null. A message containing an
 * anchor tag goes to ZioHtmlText, with a DialerLauncher as link handler when it also contains tel;
 * other text goes to HighlightedText. The primary button is wired through ItemSelectAction and the
 * secondary through TabSelectedCallback, both given onItemClick and their own ButtonAction.
 */
package app.main

import android.content.Context
import app.button.ZioPrimaryButton
import app.button.ZioSecondaryButton
import app.dashboard.PlanWithActivities
import app.di.ButtonAction
import app.textfield.HighlightedText
import app.textfield.ZioHtmlText
import app.theme.ZioTheme
import app.theme.ZioTypography
import com.brisatro.myzio.android.common.IconWithText

class HorizontalPagerContent(val content: PlanWithActivities, val onItemClick: (ButtonAction) -> Unit) :
    (p6.h_2, Int, h1.i_2, Int) -> Unit {
    override fun invoke(
        pagerScope: p6.h_2,
        page: Int,
        composer: h1.i_2,
        p14: Int
    ) {
        // The page is built unless this mask test holds and composer.s() is true; e.g. p14 = 0x80
        // masks to 0x80 and can lead to composer.x(), while p14 = 0x81 masks to 0x81 and always
        // builds.
        if (((p14 and 0x00000281) == 0x00000080) && composer.s()) {
            composer.x()
        } else {
            val modifier = t1.f.a_2.f
            val columnModifier = ah.m_2.S(modifier, ah.m_2.L(composer))
            val horizontalAlignment = t1.a_2.a_3.l
            composer.e(-483455358)
            val measurePolicy = t0.r_2.a(t0.e_2.c, horizontalAlignment, composer)
            composer.e(-1323940314)
            val density = composer.w(androidx.compose.ui.platform.h1_2.e_4) as l3.c_2
            val layoutDirection = composer.w(androidx.compose.ui.platform.h1_2.k_4) as l3.l_2
            val viewConfiguration =
                composer.w(androidx.compose.ui.platform.h1_2.p_3) as androidx.compose.ui.platform.d3_2
            val constructor = n2.g_2.a_2.b_4
            val columnContent = l2.t_2.a(columnModifier)
            // If composer.v() is not an h1.d_2, d8.n6_2.z() runs and the call ends with
            // NullPointerException, so nothing below is emitted.
            if (composer.v() !is h1.d_2) {
                d8.n6_2.z()
                throw NullPointerException()
            }
            composer.r()
            // composer.m() picks between J with the constructor reference and B; the w0 calls that
            // follow run on either path.
            if (composer.m()) {
                composer.J(constructor)
            } else {
                composer.B()
            }
            composer.u()
            a1.o0_2.w0(composer, measurePolicy, n2.g_2.a_2.e_4)
            a1.o0_2.w0(composer, density, n2.g_2.a_2.d_4)
            a1.o0_2.w0(composer, layoutDirection, n2.g_2.a_2.f)
            c1.c_2.f(
                0,
                columnContent,
                com.google.android.gms.internal.measurement.d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer),
                composer,
                2058660585
            )
            val content = content
            val actionLabel = content.actionLabel
            composer.e(-647234018)
            // A null actionLabel draws nothing here; the composer.e before this block and the G
            // after it stay paired either way.
            if (actionLabel != null) {
                IconWithText(
                    actionLabel,
                    d8.n6_2.M(modifier, 0f, 0f, 0f, 24f, 7),
                    null,
                    null,
                    composer,
                    56,
                    6
                )
            }
            composer.G()
            val label = content.message
            composer.e(-647233932)
            if (label != null) {
                val it = a1.o0_2.z0(label, composer)
                // The anchor test runs on the string a1.o0_2.z0 returned for the label, not on the
                // label itself.
                if (it.contains("<a href")) {
                    composer.e(-1448093920)
                    composer.e(-1448093868)
                    // Any text containing tel anywhere gets a DialerLauncher built from the
                    // composition's Context; other links get a null handler.
                    val linkHandler = if (it.contains("tel")) {
                        DialerLauncher(composer.w(androidx.compose.ui.platform.p0_2.b_4) as Context)
                    } else {
                        null
                    }
                    composer.G()
                    val style = (composer.w(ZioTheme.LocalTypography) as ZioTypography).material.j
                    ZioHtmlText(
                        it, null, null, 0L, 0L, null, null, null, 0L, null, e3.h_2(5), 0L, 0, false, 0, null,
                        null, style, linkHandler, composer, 0, 0, 130046
                    )
                    composer.G()
                } else {
                    composer.e(-1448092735)
                    // This branch passes the label through a1.o0_2.z0 again rather than reusing
                    // it.
                    HighlightedText(
                        a1.o0_2.z0(label, composer), null, 0L, null, 5, 0L,
                        (composer.w(ZioTheme.LocalTypography) as ZioTypography).material.j, 0f, 0, 0, composer,
                        0, 942
                    )
                    composer.G()
                }
            }
            composer.G()
            // The same 24 goes to the t7.a_2.b call before the primary button and again before the
            // secondary one.
            val spacing = 24f
            t7.a_2.b(t0.p1_2.h(modifier, spacing), composer, 6)
            val primaryCta = content.primaryCta
            composer.e(-647232325)
            if (primaryCta != null) {
                ZioPrimaryButton(
                    a1.o0_2.z0(primaryCta.label, composer),
                    false,
                    ItemSelectAction(
                        onItemClick,
                        primaryCta
                    ),
                    composer,
                    0x00000000,
                    0x00000002
                )
            }
            composer.G()
            val secondaryCta = content.secondaryCta
            composer.e(-1388985298)
            // The secondary button brings its own t7.a_2.b spacing call, so a page without
            // secondaryCta ends right after the primary button.
            if (secondaryCta != null) {
                t7.a_2.b(t0.p1_2.h(modifier, spacing), composer, 6)
                ZioSecondaryButton(
                    a1.o0_2.z0(secondaryCta.label, composer),
                    TabSelectedCallback(
                        onItemClick,
                        secondaryCta
                    ),
                    null,
                    false,
                    composer,
                    0x00000000,
                    0x0000000c
                )
            }
            a6.b_2.e(composer)
        }
    }
}
