/*
 * Fills a lazy list for the monitor screen. A current-monitor item built from selected and
 * onSelect always comes first. A passport header and one row per entry follow only when items is
 * non-empty, so an empty list yields a single item.
 */
package app.account2

import account.MonitorDetails
import androidx.compose.foundation.lazy.LazyListScope
import monitor.MonitorEvent

internal class PasswordListLambda(
    private val items: List<MonitorDetails>,
    private val selected: MonitorDetails,
    private val onSelect: (MonitorEvent) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyList: LazyListScope,
    ) {
        lazyList.item(
            null,
            null,
            o1.b_2.c(-217366216, CurrentMonitorLambda(selected, onSelect), true)
        )
        if (!items.isEmpty()) {
            lazyList.item(
                null,
                null,
                ProfileComposables.passportHeader
            )
            // The row count equals items.size, so every index PasswordItemsLambda receives is in
            // range.
            lazyList.items(
                items.size,
                null,
                ListItemMapper(
                    list = items,
                    transform = ContentTypeLambda
                ),
                o1.b_2.c(-632812321, PasswordItemsLambda(items), true)
            )
        }
    }
}
