/*
 * Result data for the history flow: rows, serial number, button-press, offline and sync flags.
 */
package app.history

data class HistoryBundle(
    val history: List<HistoryRow> = listOf(),
    val serialNumber: String? = null,
    val hasButtonPresses: Boolean = false,
    val isOffline: Boolean = false,
    val isUnableToSync: Boolean = false
)
