/*
 * Wraps the delete confirmation dialog as a composable lambda that ignores its own flags and
 * reuses the captured ones.
 */
package app.symptoms2

import androidx.compose.runtime.Composer
import composeutil.ComposeHelpers
import app.history.HistoryNotAvailable

// Re-runs the delete confirmation composable with refreshed change flags.
class SymptomsContentWrapper(
    private val content: HistoryNotAvailable,
    private val changedBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // ORs in the lowest bit first, so changedBits 6 becomes 7.
        DeleteConfirmDialog(content, composer, ComposeHelpers.updateChangedFlags(changedBits or 1))
    }
}
