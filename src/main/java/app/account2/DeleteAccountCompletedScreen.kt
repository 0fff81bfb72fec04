package app.account2

import android.annotation.SuppressLint
import app.analytics.AnalyticsScreen
import app.buttons.ActionButton
import app.components.StatusIllustration
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import c1.h6_2
import com.google.android.gms.internal.measurement.d6_2
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackScreen
import d8.n6_2

/**
 * Shown after the account has been deleted: a success illustration, the completion texts and
 * an OK button that calls [onContinue].
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun DeleteAccountCompletedScreen(
    modifier: t1.f?,
    onContinue: Function0<Unit>,
    composer: h1.i_2,
    changed: Int,
    defaults: Int,
) {
    // dirty gathers change bits per parameter, under mask 0xe for modifier and 0x70 for
    // onContinue. In each slot, 4 or 32 records a changed value and 2 or 16 an equal one.
    var dirty = changed
    val restartComposer = composer.p(315692648)
    val modifierDefaulted = defaults and 1
    var screenModifier: t1.f?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        screenModifier = modifier
    } else if ((changed and 0xe) == 0) {
        screenModifier = modifier
        dirty = (if (restartComposer.I(modifier)) 4 else 2) or changed
    } else {
        screenModifier = modifier
    }
    // A defaulted onContinue marks its slot 0x30 without comparing the value.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.l(onContinue)) 32 else 16)
    }
    // 0x5b keeps bit 0 and both slots. 18 appears only when modifier reads 2 or 6 and onContinue
    // 16 or 0x30 (0x30 masks to 16), with bit 0 clear. Only then may the body be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.s()) {
        restartComposer.x()
    } else {
        // On a skipped pass, screenModifier keeps the argument exactly as passed.
        if (modifierDefaulted != 0) {
            screenModifier = t1.f.a_2.f
        }
        // Reports this screen under the DELETE_ACCOUNT_COMPLETED analytics name.
        TrackScreen(AnalyticsScreen.DELETE_ACCOUNT_COMPLETED.screenName, null, restartComposer, 8, 2)
        val topBar = DeleteAccountCompletedParts.topBar
        val colorsLocal = LocalAppColors

        // Content slot for c1.x2_2.a below: illustration, title, body and the OK button in a
        // column, separated by spacers.
        class ScreenContent(flags: Int) : Function3<t0.b1_2, h1.i_2, Int, Unit> {
            override fun invoke(padding: t0.b1_2, contentComposer: h1.i_2, contentChanged: Int) {
                // Same skip rule as the outer function: 16 under mask 0x51 plus s() lets the slot
                // be skipped.
                if ((contentChanged and 0x51) == 16 && contentComposer.s()) {
                    contentComposer.x()
                } else {
                    val base = t1.f.a_2.f
                    val outerPadding = 32f
                    val columnModifier = n6_2.I(base, outerPadding)
                    val horizontalAlignment = t1.a_2.a_3.l
                    contentComposer.e(-483455358)
                    val measurePolicy = t0.r_2.a(t0.e_2.c, horizontalAlignment, contentComposer)
                    contentComposer.e(-1323940314)
                    val density = contentComposer.w(androidx.compose.ui.platform.h1_2.e_4) as l3.c_2
                    val layoutDirection = contentComposer.w(androidx.compose.ui.platform.h1_2.k_4) as l3.l_2
                    val viewConfiguration =
                        contentComposer.w(androidx.compose.ui.platform.h1_2.p_3) as androidx.compose.ui.platform.d3_2
                    val nodeFactory = n2.g_2.a_2.b_4
                    val materializer = l2.t_2.a(columnModifier)
                    // Any other applier type makes n6_2.z() run, and the call then throws.
                    if (contentComposer.v() !is h1.d_2) {
                        n6_2.z()
                        throw NullPointerException()
                    }
                    contentComposer.r()
                    if (contentComposer.m()) {
                        contentComposer.J(nodeFactory)
                    } else {
                        contentComposer.B()
                    }
                    contentComposer.u()
                    // Measure policy, density and layout direction are set in this order before
                    // the materialized modifier is applied.
                    a1.o0_2.w0(contentComposer, measurePolicy, n2.g_2.a_2.e_4)
                    a1.o0_2.w0(contentComposer, density, n2.g_2.a_2.d_4)
                    a1.o0_2.w0(contentComposer, layoutDirection, n2.g_2.a_2.f)
                    c1.c_2.f(
                        0,
                        materializer,
                        d6_2.c(contentComposer, viewConfiguration, n2.g_2.a_2.g, contentComposer),
                        contentComposer,
                        2058660585,
                    )
                    // The vertical sizes run 96 above the illustration, 200 for it, 32 below it
                    // and 16 between title and body.
                    t7.a_2.b(t0.p1_2.h(base, 96f), contentComposer, 6)
                    StatusIllustration.Content(
                        StatusIllustration.Type.Success,
                        t0.p1_2.i(base, 200f),
                        null,
                        contentComposer,
                        390,
                        2,
                    )
                    // outerPadding is reused so the gap under the illustration equals the column
                    // padding of 32.
                    t7.a_2.b(t0.p1_2.h(base, outerPadding), contentComposer, 6)
                    contentComposer.e(-2055515805)
                    val title = t7.a_2.I(R.string.delete_account_completed_title, contentComposer)
                    contentComposer.G()
                    val typographyLocal = LocalAppTypography
                    val titleStyle = (contentComposer.w(typographyLocal) as AppTypography).material.a
                    h6_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, contentComposer, 0, 0, 65534,
                    )
                    a6.b_2.h(base, 16f, contentComposer, 6, -2055515805)
                    val body = t7.a_2.I(R.string.delete_account_completed_body, contentComposer)
                    contentComposer.G()
                    val bodyStyle = (contentComposer.w(typographyLocal) as AppTypography).material.j
                    // 65022 is 65534 with bit 9 cleared (0x200). That bit belongs to the tenth
                    // argument, e3.h_2(3), the only one supplied here and not for the title.
                    h6_2.b(
                        body, null, 0L, 0L, null, null, null, 0L, null, e3.h_2(3), 0L, 0, false, 0, 0, null,
                        bodyStyle, contentComposer, 0, 0, 65022,
                    )
                    t7.a_2.b(t0.t_2.c(base, 1.0f), contentComposer, 0)
                    contentComposer.e(-2055515805)
                    val okText = androidx.fragment.app.n_2.e(R.string.cta_ok, contentComposer, 1157296644)
                    val action = onContinue
                    val actionChanged = contentComposer.I(action)
                    var onClick = contentComposer.f()
                    // Remembered click action, rebuilt only when the callback changes
                    if (actionChanged || onClick == h1.i_2.a_2.a) {
                        onClick = InvokeActionLambda(action)
                        contentComposer.C(onClick)
                    }
                    contentComposer.G()
                    ActionButton(okText, onClick as Function0<Unit>, null, false, contentComposer, 0, 12)
                    a0.i_2.g(contentComposer)
                }
            }
        }

        c1.x2_2.a(
            screenModifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L,
            (restartComposer.w(colorsLocal) as AppColors).background,
            (restartComposer.w(colorsLocal) as AppColors).onBackground,
            o1.b_2.b(restartComposer, -807277974, ScreenContent(dirty)),
            restartComposer,
            (dirty and 0xe) or 0x180,
            12582912,
            32762,
        )
    }
    // When X() returns a scope, it gets a lambda that reruns this function with the same arguments
    // and defaults.
    val scope = restartComposer.X()
    if (scope != null) {
        val restartModifier = screenModifier

        // Recomposes the screen with the same arguments
        class RestartLambda : Function2<h1.i_2, Int, Unit> {
            override fun invoke(nextComposer: h1.i_2, nextChanged: Int) {
                // Bit 0 is forced on in the caller's original flags, not in dirty, before L0.
                val flags = a1.o0_2.L0(changed or 1)
                DeleteAccountCompletedScreen(restartModifier, onContinue, nextComposer, flags, defaults)
            }
        }
        scope.d = RestartLambda()
    }
}
