package app.history

/**
 * One entry of the history list, identified by itemId.
 */
interface HistoryListItem {
    val itemId: Long
}
