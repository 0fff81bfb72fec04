/*
 * Draws the counts header from the held HistoryAvailable, or skips its group when the composer
 * allows.
 */
package app.symptoms2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.history.HistoryAvailable

// Sticky header for the history counts.
class StickyHeaderContent(
    private val header: HistoryAvailable
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when changed masked by 0x51 equals 16 and the composer is skipping; changed 0
        // always draws.
        if (((changed and 0x51) == 16 && composer.skipping).not()) {
            CountsHeader(header.symptomCount, header.buttonPressCount, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
