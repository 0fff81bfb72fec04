/*
 * Maps a list index to a value by applying itemProvider to the item at that index. The index must
 * be in range.
 */
package app.symptoms2

import app.history.HistoryListItem

class ListItemGetter(
    private val items: List<HistoryListItem>,
    private val itemProvider: (HistoryListItem) -> Any?
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return itemProvider(items[it])
    }
}
