package mvi

import kotlinx.coroutines.flow.Flow

/**
 * A store's logic: process turns an intent into a flow of MviEvents, and reduce folds each event
 * into the store's state.
 */
interface Processor<State> {
    suspend fun process(intent: MviIntent, context: MviContext): Flow<Any?>

    fun reduce(state: State, event: MviEvent<*>): State
}
