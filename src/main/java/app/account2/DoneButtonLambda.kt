/*
 * Composable content lambda that calls VersionFooter with the stored callback as its content. The
 * int argument it receives is ignored, and the stored flags are passed on with bit 0 set.
 */
package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DoneButtonLambda(
    private val changedFlags: Int,
    private val callback: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int
    ) {
        val callback = this.callback
        val changed = changedFlags or 1
        VersionFooter(
            content = callback,
            composer = composer,
            changed = updateChangedFlags(changed)
        )
    }
}
