package app.symptoms2

import app.history.HistoryListItem

// Selects the id of a history list item.
object ItemIdSelector : Function1<HistoryListItem, Any> {
    override fun invoke(item: HistoryListItem): Any {
        // Each item is identified by its own id, so ids should differ across the list.
        return item.itemId
    }
}
