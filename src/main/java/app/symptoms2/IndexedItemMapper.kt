/*
 * Maps a grid index to a key by fetching that item from the list and passing it to ItemIdSelector.
 */
package app.symptoms2

import app.history.HistoryListItem

class IndexedItemMapper(
    private val items: List<HistoryListItem>,
    private val mapper: ItemIdSelector,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        val item = items.get(index)
        return mapper.invoke(item)
    }
}
