/*
 * Composable content lambda that draws a ToggleRow from its stored label, checked value and change
 * callback. It ignores the int argument it receives.
 */
package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ToggleFieldLambda(
    private val label: String,
    private val enabled: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int
    ) {
        val enabled = this.enabled
        // Bit 0 is set on the stored flags before they are passed to ToggleRow.
        val changed = changedFlags or 1
        ToggleRow(
            label = label,
            checked = enabled,
            onCheckedChange = onCheckedChange,
            composer = composer,
            changed = updateChangedFlags(changed)
        )
    }
}
