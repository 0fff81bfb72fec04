package app.main

import app.icons.AppIconButton
import app.icons.AppIcons

/**
 * flags is accepted but not kept.
 */
class CloseTopBar(
    flags: Int,
    private val onClose: () -> Unit
) : (t0.k1_2, h1.i_2, Int) -> Unit {

    /**
     * Renders a close icon button that runs the close action.
     */
    override fun invoke(
        scope: t0.k1_2,
        composer: h1.i_2,
        changed: Int
    ) {
        // Skips when the flags show no change and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val icon = AppIcons.Close
            composer.e(1157296644)
            val action = onClose
            // Keyed on onClose, so a new callback replaces the cached CloseAction.
            val actionChanged = composer.I(action)
            var onClick = composer.f()
            // Reuses the remembered click handler unless the action changed.
            if (actionChanged || onClick == h1.i_2.a_2.a) {
                onClick = CloseAction(action)
                composer.C(onClick)
            }
            // Closes the remember group opened above, after the new value is stored.
            composer.G()
            AppIconButton(icon, null, 0L, false, onClick as () -> Unit, composer, 0, 7)
        }
    }
}
