package app.onboarding2

import app.input.o0_2
import android.content.Context
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.u2_2
import app.di.OnboardingPageModel
import app.layout.ScaleCalculator
import app.textfield.BasicText
import app.textfield.Text
import com.google.android.gms.internal.measurement.d6_2
import com.brisatro.myzio.android.common.StatusIcons
import h1.d_2
import h1.i_2
import l2.t_2
import p6.h_2
import t0.p1_2

class OnboardingPageContent(
    private val context: Context,
    private val pages: List<OnboardingPageModel>
) : Function4<h_2, Int, i_2, Int, Unit> {

    override fun invoke(
        pagerScope: h_2,
        page: Int,
        composer: i_2,
        changed: Int
    ) {
        // When bits 112 say nothing about page, composer.i(page) decides: 32 marks it changed and
        // 16 marks it unchanged.
        val nestedChanged = if ((changed and 112) == 0) {
            changed or (if (composer.i(page)) 32 else 16)
        } else changed

        if ((nestedChanged and 721) == 144 && composer.s()) {
            composer.x()
            return
        }

        val horizontalAlignment = t1.a_2.a_3.l
        val basePagerModifier = u2_2.a(
            t1.f.a_2.f,
            "$page"
        )

        composer.e(-483455358)
        val measurePolicy = t0.r_2.a(t0.e_2.c, horizontalAlignment, composer)
        composer.e(-1323940314)
        val density = composer.w(h1_2.e_4)
        val layoutDirection = composer.w(h1_2.k_4)
        val viewConfiguration = composer.w(h1_2.p_3)
        val nodeFactory = n2.g_2.a_2.b_4

        val C_value = t_2.a(basePagerModifier)
        val nestedCheck = composer.v()

        // Any composer whose v() is not a d_2 ends in a NullPointerException, so nothing below
        // runs for it.
        val shouldUseNestedLogic = nestedCheck !is d_2
        if (shouldUseNestedLogic) {
            d8.n6_2.z()
            throw NullPointerException()
        } else {
            composer.r()
            if (composer.m()) {
                composer.J(nodeFactory)
            } else {
                composer.B()
            }
            composer.u()

            o0_2.w0(composer, measurePolicy, n2.g_2.a_2.e_4)
            o0_2.w0(composer, density, n2.g_2.a_2.d_4)
            o0_2.w0(composer, layoutDirection, n2.g_2.a_2.f)

            val updater = d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer)
            androidx.activity.f.f(0, C_value, updater, composer, 2058660585, 221479072)

            // page must lie in 0 until pages.size, or this throws IndexOutOfBoundsException.
            val onboardingPageModel = pages[page]
            val iconResId = onboardingPageModel.icon()

            // This e(key) is closed by G() on both branches, so the group count is the same
            // whether or not the icon exists.
            composer.e(1524876803)
            if (iconResId != null) {
                StatusIcons.IconWithText(iconResId, null, null, null, composer, 8, 7)
            }
            composer.G()
            // The 24f spacer is drawn even when the icon is null.
            ScaleCalculator.spacer(p1_2.h(t1.f.a_2.f, 24.0f), composer, 6)

            val labelTextHandler = onboardingPageModel.title()
            composer.e(1524876899)
            if (labelTextHandler != null) {
                val resolvedLabel = labelTextHandler.resolveLabel(context)
                Text(resolvedLabel, null, null, 0L, composer, 0, 14)
            }
            composer.G()

            val spacerModifier = p1_2.h(t1.f.a_2.f, 16.0f)
            ScaleCalculator.spacer(spacerModifier, composer, 6)

            // A null title or description leaves its text out, but both spacers above still take
            // their height.
            val descriptionHandler = onboardingPageModel.description()
            if (descriptionHandler != null) {
                val resolvedDesc = descriptionHandler.resolveLabel(context)
                BasicText(resolvedDesc, null, 0L, null, null, 0, composer, 0, 62)
            }
            a6.b_2.e(composer)
        }
    }
}
