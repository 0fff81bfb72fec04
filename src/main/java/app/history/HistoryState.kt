package app.history

/**
 * Base of the models kept in MviState by the history store and the symptom store.
 */
abstract class HistoryState
