/*
 * Renders one monitor row of a lazy list by passing the entry of items at the given index to
 * MonitorInfoRows, unless the composer can skip it.
 */
package app.account2

import account.MonitorDetails
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class PasswordItemsLambda(
    private val items: List<MonitorDetails>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var localChanged = changed
        // The composer is consulted only when the caller left a parameter's bits at zero: 4 or 2
        // for the scope, 32 or 16 for the index.
        if ((changed and 14) == 0) {
            localChanged = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if ((changed and 112) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 32 else 16
        }
        // Skips the item when neither the scope nor the index changed.
        if ((localChanged and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        MonitorInfoRows(
            items[index],
            composer,
            8
        )
    }
}
