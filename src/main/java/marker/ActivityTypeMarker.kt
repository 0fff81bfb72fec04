package marker

/**
 * Selector for HistoryStore.loadAll: NOT_SYNCED picks the rows saved on this device and not yet
 * sent.
 */
enum class ActivityTypeMarker {
    NOT_SYNCED
}
