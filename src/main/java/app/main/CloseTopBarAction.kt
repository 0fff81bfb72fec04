/*
 * Shows an AppIcons.Close icon button that calls onClose when clicked.
 */
package app.main

import app.ui.icons.AppIcons
import app.ui.icons.IconButtons

class CloseTopBarAction(flags: Int, val onClose: () -> Unit) : (t0.k1_2, h1.i_2, Int) -> Unit {
    override fun invoke(scope: t0.k1_2, composer: h1.i_2, changed: Int) {
        if ((changed and 81) != 16 || !composer.s()) {
            val trace = h1.f0_2.a_5
            val icon = AppIcons.Close
            // Remembers the click callback until onClose changes
            composer.e(1157296644)
            val invalid = composer.I(onClose)
            var onClick = composer.f()
            // A new RunCallback is stored when composer.I(onClose) reports a change or the slot
            // holds h1.i_2.a_2.a. Otherwise, the callback already stored is reused on later
            // passes.
            if (invalid || onClick == h1.i_2.a_2.a) {
                onClick = RunCallback(onClose)
                composer.C(onClick)
            }
            composer.G()
            IconButtons.iconButton(icon, null, 0L, false, onClick as () -> Unit, composer, 0, 7)
        } else {
            composer.x()
        }
    }
}
