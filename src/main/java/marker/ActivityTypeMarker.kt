package marker

/**
 * Filter for the history store: NOT_SYNCED selects the rows not yet sent to the server.
 */
enum class ActivityTypeMarker { NOT_SYNCED }
