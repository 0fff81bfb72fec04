package app.di

import app.history.HistoryStore2
import app.history.ScrollHistoryIntent
import co.touchlab.kermit.Logger
import symptom.ResetEntriesAction
import symptom.SymptomStateProvider

/**
 * Reacts to connectivity changes by resetting symptom entries and nudging the history store.
 */
class ConnectionManager(
    private val historyStore: HistoryStore2,
    private val symptomStore: SymptomStateProvider,
    private val logger: Logger,
) : ConnectionListener {
    /**
     * Called with false as well as true. Only a reconnect clears symptom entries.
     */
    override fun onConnectivityChanged(connected: Boolean) {
        if (connected) {
            logger.a("ConnectionManager: log symptoms")
            symptomStore.dispatch(ResetEntriesAction)
        }
        // Runs on every change, connected or not, after any symptom reset.
        historyStore.dispatch(ScrollHistoryIntent)
    }
}
