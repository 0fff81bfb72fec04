/*
 * Reduces each event the flow emits against the store's current state and writes the result back
 * as the new state.
 */
package mvi

import kotlinx.coroutines.flow.FlowCollector

class MviStoreCollector<T>(private val store: MviStore<MviIntent, MviState<*>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        emitEvent(value as MviEvent<*>)
    }

    private suspend fun emitEvent(value: MviEvent<*>) {
        store.state.value = ((store.reducer() as Processor<MviState<*>>).reduce(store.state.value, value))
    }
}
