package app.history

/**
 * Whether a symptom log has been sent to the server, is waiting to be sent, or was refused.
 */
enum class SyncStatus {
    SYNC_SUCCESS,
    SYNC_PENDING,
    SYNC_FAILURE
}
