/*
 * Shows a dialog with an optional title, an optional message and up to two buttons, written as raw
 * composer calls. SymptomDialog first folds each argument's change state into $dirty and skips
 * when every input counts as unchanged. Otherwise it builds three content lambdas for the buttons,
 * the title and the message, and hands them to c1.h_2.a. A button is shown only when its callback
 * is non-null, and a null label falls back to a platform string. At the end it registers a restart
 * lambda that calls SymptomDialog again with the same arguments.
 */
package app.symptoms

import app.input.o0_2
import androidx.compose.ui.platform.d3_2
import androidx.compose.ui.platform.h1_2
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2
import h1.c2_2
import h1.f0_2
import l2.d0_2
import t0.p1_2
import ui.buttons.PrimaryButton
import ui.buttons.SecondaryButton
import ui.text.BodyText
import ui.text.TitleText

/**
 * $changed holds a 3-bit slot per parameter above bit 0, in argument order. In $changed1, bits 1
 * to 32 mark title through onDismiss as defaulted.
 */
fun SymptomDialog(
    title: String?,
    message: String?,
    confirmText: String?,
    dismissText: String?,
    onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    composer: h1.i_2,
    `$changed`: Int,
    `$changed1`: Int
) {
    // These are vars because a defaulted callback is set to null below, and the restart lambda
    // reads the updated values.
    var onConfirm: (() -> Unit)? = onConfirm
    var onDismiss: (() -> Unit)? = onDismiss
    val `$composer`: h1.j_2 = composer.p(194689557)
    var `$dirty` = `$changed`
    // Each block fills one slot: 6 when defaulted, otherwise 4 or 2 from the composer's
    // comparison. It is left alone when the caller already supplied a value, e.g. I(title) true
    // gives 4.
    if ((`$changed1` and 1) != 0) {
        `$dirty` = `$dirty` or 6
    } else if ((`$changed` and 14) == 0) {
        `$dirty` = (if (`$composer`.I(title)) 4 else 2) or `$changed`
    }
    if ((`$changed1` and 2) != 0) {
        `$dirty` = `$dirty` or 48
    } else if ((`$changed` and 112) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(message)) 32 else 16
    }
    if ((`$changed1` and 4) != 0) {
        `$dirty` = `$dirty` or 384
    } else if ((`$changed` and 896) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(confirmText)) 256 else 128
    }
    if ((`$changed1` and 8) != 0) {
        `$dirty` = `$dirty` or 3072
    } else if ((`$changed` and 7168) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.I(dismissText)) 2048 else 1024
    }
    if ((`$changed1` and 16) != 0) {
        `$dirty` = `$dirty` or 24576
    } else if ((`$changed` and 57344) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.l(onConfirm)) 16384 else 8192
    }
    if ((`$changed1` and 32) != 0) {
        `$dirty` = `$dirty` or 196608
    } else if ((`$changed` and 458752) == 0) {
        `$dirty` = `$dirty` or if (`$composer`.l(onDismiss)) 131072 else 65536
    }
    // Skip when no input has changed.
    if ((`$dirty` and 374491) == 74898 && `$composer`.s()) {
        `$composer`.x()
    } else {
        // A defaulted callback becomes null, which hides its button.
        if ((`$changed1` and 16) != 0) {
            onConfirm = null
        }
        if ((`$changed1` and 32) != 0) {
            onDismiss = null
        }
        f0_2.a_5
        val modifier: t1.f = t1.f.a_2.f
        val spacing = 16f
        // spacing feeds both n6_2.K and z0.f.a, so changing it alters the dialog modifier and the
        // corner shape together.
        val dialogModifier: t1.f = n6_2.K(modifier, spacing, 0.0f, 2)
        val shape: z0.e_2 = z0.f.a(spacing)
        val properties = n3.q_2(23)
        val onDismissRequest: () -> Unit = {}
        // The button area lays out its children with t0.r_2.a and an end alignment, built with the
        // same node steps as the outer layouts.
        val buttonsContent: (h1.i_2, Int) -> Unit = { contentComposer: h1.i_2, contentChanged: Int ->
            if ((contentChanged and 11) == 2 && contentComposer.s()) {
                contentComposer.x()
            } else {
                f0_2.a_5
                val rowModifier: t1.f = t1.f.a_2.f
                val buttonSpacing = 16f
                val columnModifier: t1.f = n6_2.I(rowModifier, buttonSpacing)
                val horizontalAlignment = t1.a_2.a_3.l
                contentComposer.e(-483455358)
                val measurePolicy: d0_2 = t0.r_2.a(t0.e_2.c, horizontalAlignment, contentComposer)
                contentComposer.e(-1323940314)
                val density = contentComposer.w(h1_2.e_4) as l3.c_2
                val layoutDirection = contentComposer.w(h1_2.k_4) as l3.l_2
                val viewConfiguration = contentComposer.w(h1_2.p_3) as d3_2
                val constructor = n2.g_2.a_2.b_4
                val skippableContent: o1.a_2 = l2.t_2.a(columnModifier)
                if (contentComposer.v() !is h1.d_2) {
                    n6_2.z()
                }
                contentComposer.r()
                if (contentComposer.m()) {
                    contentComposer.J(constructor)
                } else {
                    contentComposer.B()
                }
                contentComposer.u()
                o0_2.w0(contentComposer, measurePolicy, n2.g_2.a_2.e_4)
                o0_2.w0(contentComposer, density, n2.g_2.a_2.d_4)
                o0_2.w0(contentComposer, layoutDirection, n2.g_2.a_2.f)
                androidx.activity.f.f(0, skippableContent, d6_2.c(contentComposer, viewConfiguration, n2.g_2.a_2.g, contentComposer), contentComposer, 2058660585, -339036934)
                val confirm = onConfirm
                // onConfirm is copied into a local before the null check, so the button is shown
                // only for a non-null callback. A null confirmText uses the value read for
                // android.R.string.ok.
                if (confirm != null) {
                    contentComposer.e(-339036883)
                    val label = confirmText ?: t7.a_2.I(android.R.string.ok, contentComposer)
                    contentComposer.G()
                    PrimaryButton(label, confirm, null, false, contentComposer, 0, 12)
                }
                contentComposer.G()
                val dismiss = onDismiss
                // Both branches make the same t7.a_2.b gap call, so the gap is present with or
                // without a dismiss button; only the group keys differ.
                if (dismiss != null) {
                    contentComposer.e(-339036745)
                    t7.a_2.b(p1_2.h(rowModifier, buttonSpacing), contentComposer, 6)
                    contentComposer.e(-339036625)
                    val label = dismissText ?: t7.a_2.I(android.R.string.cancel, contentComposer)
                    contentComposer.G()
                    // The onDismiss slot sits in bits 16-18, and shifting right by 9 moves it to
                    // bits 7-9. That is the third argument's slot, matching dismiss.
                    SecondaryButton(label, false, dismiss, contentComposer, (`$dirty` shr 9) and 0x380, 2)
                    contentComposer.G()
                } else {
                    contentComposer.e(-339036463)
                    t7.a_2.b(p1_2.h(rowModifier, buttonSpacing), contentComposer, 6)
                    contentComposer.G()
                }
                a0.i_2.g(contentComposer)
            }
        }
        val titleContent: (h1.i_2, Int) -> Unit = { contentComposer: h1.i_2, contentChanged: Int ->
            if ((contentChanged and 11) == 2 && contentComposer.s()) {
                contentComposer.x()
            } else {
                f0_2.a_5
                // A null title leaves this slot empty instead of removing it; the message slot
                // below works the same way.
                if (title != null) {
                    TitleText(title, null, null, 0L, contentComposer, 0, 14)
                }
            }
        }
        val messageContent: (h1.i_2, Int) -> Unit = { contentComposer: h1.i_2, contentChanged: Int ->
            if ((contentChanged and 11) == 2 && contentComposer.s()) {
                contentComposer.x()
            } else {
                f0_2.a_5
                if (message != null) {
                    BodyText(message, null, 0L, null, null, 0, contentComposer, 0, 62)
                }
            }
        }
        // onDismissRequest is empty, so dismiss requests from c1.h_2.a run no code here; only the
        // button callbacks react.
        c1.h_2.a(
            onDismissRequest,
            o1.b_2.b(`$composer`, -1403441971, buttonsContent),
            dialogModifier,
            o1.b_2.b(`$composer`, -2014711029, titleContent),
            o1.b_2.b(`$composer`, 1974621738, messageContent),
            shape,
            0L,
            0L,
            properties,
            `$composer`,
            100691382,
            192
        )
    }
    // The restart lambda passes $changed or 1, which sets bit 0, together with the callbacks as
    // possibly nulled above.
    val scope: c2_2? = `$composer`.X()
    if (scope != null) {
        scope.d = { restartComposer: h1.i_2, _: Int ->
            SymptomDialog(title, message, confirmText, dismissText, onConfirm, onDismiss, restartComposer, o0_2.L0(`$changed` or 1), `$changed1`)
        }
    }
}
