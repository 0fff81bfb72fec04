/*
 * Builds the done screen as a restartable composable. DoneButton records a screen event, then
 * passes its modifier, the DoneScreenParts top bar and content, and a bottom bar holding a filled
 * done button to c1.x2_2.a. Parameters flagged in defaults are replaced by a plain Modifier and a
 * no-op callback. The bottom bar remembers one click wrapper per callback, so the button keeps the
 * same click action until the callback changes. When the composer returns a restart scope, the
 * same arguments are stored so the function can call itself again.
 */
package app.account2

import analytics.ScreenEvent
import android.annotation.SuppressLint
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackScreen
import components.FilledButton
import ui.ModifierPadding

internal object PasswordComposables {
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @JvmStatic
    fun DoneButton(modifier: Modifier?, callback: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val localChanged = changed
        var modifier = modifier
        var callback = callback
        val restartComposer = composer.startRestartGroup(-2053569839)
        var dirty = localChanged
        // Bit 0 of defaults marks modifier as omitted, and its slot gets 6 without asking the
        // composer. Otherwise the composer is asked only when the caller's bits 1 to 3 are all
        // zero: 4 if modifier differs from last time, 2 if not.
        if ((defaults and 1) != 0) {
            dirty = dirty or 6
        } else if ((localChanged and 14) == 0) {
            dirty = dirty or
                if (restartComposer.changed(modifier)) 4 else 2
        }
        // Same scheme for callback in bits 4 to 6: 48 when omitted, else 32 for a new instance or
        // 16 for the same one.
        if ((defaults and 2) != 0) {
            dirty = dirty or 48
        } else if ((localChanged and 112) == 0) {
            dirty = dirty or
                if (restartComposer.changedInstance(callback)) 32 else 16
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. It equals 18 only when bit 0 is clear and both
        // parameters came out unchanged (2, 16) or defaulted (6, 48). For example, a changed
        // modifier gives 4, which leaves bit 1 clear, so the body runs.
        if ((dirty and 91) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Defaults are substituted only on the composing path, after the skip check, so the
            // restart lambda still receives the original defaults mask.
            if ((defaults and 1) != 0) {
                modifier = Modifier
            }
            if ((defaults and 2) != 0) {
                callback = EmptyLambda
            }
            TrackScreen(ScreenEvent.DoneScreen, null, restartComposer, 8, 2)
            val doneAction = callback
            val bottomBar = object : Function2<Composer, Int, Unit> {
                override fun invoke(barComposer: Composer, barChanged: Int) {
                    // The bar body is skipped when its flags give 2 under mask 11 and the composer
                    // is skipping.
                    if ((barChanged and 11) == 2 && barComposer.skipping) {
                        barComposer.skipToGroupEnd()
                    } else {
                        barComposer.startReplaceableGroup(-2055515805)
                        val doneText = t7.a_2.I(R.string.cta_done, barComposer)
                        barComposer.endReplaceableGroup()
                        val buttonModifier = ModifierPadding.padding(t0.p1_2.g(Modifier), 36)
                        barComposer.startReplaceableGroup(1157296644)
                        // The click wrapper is rebuilt only when doneAction changed or nothing was
                        // remembered yet. Otherwise FilledButton gets the same instance on each
                        // recomposition.
                        val invalid = barComposer.changed(doneAction)
                        var rememberedClick = barComposer.rememberedValue()
                        if (invalid || rememberedClick === Composer.Empty) {
                            rememberedClick = InvokeCallbackLambda3(doneAction)
                            barComposer.updateRememberedValue(rememberedClick)
                        }
                        barComposer.endReplaceableGroup()
                        FilledButton(
                            doneText,
                            rememberedClick as Function0<Unit>,
                            buttonModifier,
                            false,
                            barComposer,
                            0x180,
                            8
                        )
                    }
                }
            }
            // Only the modifier's bits (dirty and 14) are forwarded from this function's own
            // flags.
            c1.x2_2.a(
                modifier, null, DoneScreenParts.topBar, o1.b_2.b(restartComposer, -694429161, bottomBar),
                null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                DoneScreenParts.content, restartComposer, (dirty and 14) or 0xd80, 12582912, 131058
            )
        }
        val endRestartGroup = restartComposer.endRestartGroup()
        // When a restart scope is returned, a lambda is registered that calls DoneButton again
        // with the same arguments and defaults.
        if (endRestartGroup != null) {
            val restartModifier = modifier
            val restartCallback = callback
            val updateScope = object : Function2<Composer, Int, Unit> {
                override fun invoke(scopeComposer: Composer, force: Int) {
                    // Bit 0 is set on the restarted call, so the (dirty and 91) == 18 test fails
                    // and the body recomposes rather than skipping.
                    DoneButton(
                        restartModifier,
                        restartCallback,
                        scopeComposer,
                        updateChangedFlags(localChanged or 1),
                        defaults
                    )
                }
            }
            endRestartGroup.updateScope(updateScope)
        }
    }

    /**
     * No-op callback used when bit 1 of defaults omits the callback.
     */
    private val EmptyLambda: Function0<Unit> = object : Function0<Unit> {
        override fun invoke() {
        }
    }
}
