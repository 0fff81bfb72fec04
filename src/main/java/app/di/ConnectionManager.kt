package app.di

import app.history.HistoryStore2
import app.history.ScrollHistoryIntent
import app.logging.Logger2
import symptom.ResetEntriesAction
import symptom.SymptomStateProvider

/**
 * Reacts to connectivity changes by resending pending symptom entries and nudging the history store.
 */
class ConnectionManager(
    private val historyStore: HistoryStore2,
    private val symptomStore: SymptomStateProvider,
    private val logger: Logger2,
) : ConnectionListener {
    /**
     * Called with false as well as true. Only a reconnect resends pending symptom entries.
     */
    override fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            logger.log("ConnectionManager: log symptoms")
            symptomStore.dispatch(ResetEntriesAction.INSTANCE)
        }
        // Runs on every change, connected or not, after any symptom reset.
        historyStore.dispatch(ScrollHistoryIntent)
    }
}
