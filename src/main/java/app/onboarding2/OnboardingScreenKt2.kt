package app.onboarding2

import app.input.o0_2
import androidx.compose.ui.platform.h1_2
import app.account.ComposeStateHelpers
import app.buttons.PrimaryButton
import app.di.AnalyticsEvent
import app.graphics.Illustration
import app.graphics.Logo
import app.layout.ScaleCalculator
import app.textfield.BasicText
import app.textfield.Text
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import d8.n6_2
import h1.d_2
import h1.i_2
import l2.t_2
import symptom.measureChild
import t0.p1_2
import t0.r_2

fun OnboardingScreen(
    modifier: t1.f,
    onNext: () -> Unit,
    composer: i_2?,
    changed: Int,
    defaultBits: Int
) {
    @Suppress("NAME_SHADOWING") var currentModifier = modifier
    @Suppress("NAME_SHADOWING") var currentOnNext = onNext
    @Suppress("NAME_SHADOWING") var dirtyChanged = changed

    // A null composer throws here, before anything is drawn.
    val currentComposer = composer!!.p(1861354441)

    // Bit 1 of defaultBits marks modifier as defaulted, so 6 is set without comparing; bit 2 does
    // the same for onNext with 48.
    if ((defaultBits and 1) != 0) {
        dirtyChanged = dirtyChanged or 6
    } else if ((changed and 14) == 0) {
        dirtyChanged = dirtyChanged or
                (if (currentComposer.I(currentModifier)) 4 else 2)
    }

    if ((defaultBits and 2) != 0) {
        dirtyChanged = dirtyChanged or 48
    } else if ((changed and 112) == 0) {
        dirtyChanged = dirtyChanged or (if (currentComposer.l(currentOnNext)) 32 else 16)
    }

    // Mask 91 covers both parameter slots; 18 is 2 plus 16, so neither parameter reported a
    // change, and with s() true the body is skipped.
    if ((dirtyChanged and 91) == 18 && currentComposer.s()) {
        currentComposer.x()
    } else {
        // A defaulted onNext becomes NoOpAction, so the button and the restart lambda always get
        // something callable.
        if ((defaultBits and 2) != 0) {
            currentOnNext = NoOpAction
        }

        AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewWelcome, null, currentComposer, 8, 2)

        val baseModifier = p1_2.f(currentModifier)
        val paddedModifier = n6_2.I(baseModifier, 32.0f)
        val horizontalAlignment = t1.a_2.a_3.l
        currentComposer.e(-483455358)
        val measurePolicy = r_2.a(t0.e_2.c, horizontalAlignment, currentComposer)
        currentComposer.e(-1323940314)

        val density = currentComposer.w(h1_2.e_4)
        val layoutDirection = currentComposer.w(h1_2.k_4)
        val viewConfiguration = currentComposer.w(h1_2.p_3)

        val nodeFactory = n2.g_2.a_2.b_4

        val C_value = t_2.a(paddedModifier)

        // Any composer whose a_5 is not a d_2 ends in a NullPointerException here.
        if (!(currentComposer.a_5 is d_2)) {
            n6_2.z()
            throw NullPointerException()
        }

        currentComposer.r()
        if (currentComposer.L) currentComposer.J(nodeFactory) else currentComposer.B()
        currentComposer.x = false
        o0_2.w0(currentComposer, measurePolicy, n2.g_2.a_2.e_4)
        o0_2.w0(currentComposer, density, n2.g_2.a_2.d_4)
        o0_2.w0(currentComposer, layoutDirection, n2.g_2.a_2.f)

        val updater = ComposeStateHelpers.rememberValue(currentComposer, viewConfiguration, n2.g_2.a_2.g, currentComposer)
        measureChild(0, C_value, updater, currentComposer, 2058660585)

        Logo(p1_2.h(t1.f.a_2.f, 32.0f), currentComposer, 6, 0)

        ScaleCalculator.spacer(t0.t_2.c(t1.f.a_2.f, 1.0f), currentComposer, 0)

        val illustrationKind = Illustration.Kind.Welcome
        val illustrations = Illustration.Companion
        illustrations.Render(illustrationKind, null, null, currentComposer, 384, 3)

        ScaleCalculator.spacer(p1_2.h(t1.f.a_2.f, 24.0f), currentComposer, 6)

        val welcomeTitle = ScaleCalculator.string(R.string.welcome_title, currentComposer)
        Text(welcomeTitle, null, null, 0L, currentComposer, 0, 14)

        ScaleCalculator.spacer(p1_2.h(t1.f.a_2.f, 16.0f), currentComposer, 6)

        val welcomeBody = ScaleCalculator.string(R.string.welcome_body, currentComposer)
        BasicText(welcomeBody, null, 0L, null, null, 0, currentComposer, 0, 62)

        ScaleCalculator.spacer(t0.t_2.c(t1.f.a_2.f, 2.0f), currentComposer, 0)

        val welcomeBtn = ScaleCalculator.string(R.string.welcome_button, currentComposer)
        // The click object is stored through J0 and reused; it is rebuilt only when
        // I(currentOnNext) reports a change or the slot still holds i_2.a_2.a.
        currentComposer.e(1157296644)
        val onNextChanged = currentComposer.I(currentOnNext)
        var onClick = currentComposer.e0()
        if (onNextChanged || onClick == i_2.a_2.a) {
            val actionHandler = currentOnNext
            onClick = object : Function0<Unit> {
                override fun invoke() {
                    actionHandler()
                }
            }
            currentComposer.J0(onClick)
        }
        currentComposer.U(false)
        PrimaryButton(welcomeBtn, onClick as Function0<Unit>, null, false, currentComposer, 0, 12)

        a6.b_2.f(currentComposer, false, true, false, false)
    }

    // The restart lambda captures the resolved onNext, possibly NoOpAction, and passes the
    // original changed with bit 1 set plus the same defaultBits.
    val restartScope = currentComposer.X()
    if (restartScope != null) {
        val actionHandler = currentOnNext

        restartScope.d = object : Function2<i_2?, Int, Unit> {
            override fun invoke(composer1: i_2?, changedVal: Int) {
                val composer1Invoke = composer1 as i_2
                OnboardingScreen(
                    currentModifier,
                    actionHandler,
                    composer1Invoke,
                    o0_2.L0(changed or 1),
                    defaultBits
                )
            }
        }
    }
}
