/*
 * Restart lambda that redraws TextLinkButton with the stored onBack callback and captured flags,
 * and ignores the changed value the composer passes in.
 */
package app.account

import androidx.compose.runtime.Composer
import app.input.InputHelpers

class ActionSlotComposable(
    val changedFlags: Int,
    val onBack: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Bit 0 forces the restarted call to recompose
        var localChangedFlags = changedFlags or 1
        TextLinkButton(onBack, composer, InputHelpers.updateChangedFlags(localChangedFlags))
        return Unit
    }
}
