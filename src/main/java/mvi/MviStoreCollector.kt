package mvi

import kotlinx.coroutines.flow.FlowCollector

class MviStoreCollector<T>(private val store: MviStore<MviIntent, MviState<*>>) : FlowCollector<MviEvent<Any?>> {
    override suspend fun emit(value: MviEvent<Any?>) {
        emitEvent(value)
    }

    private suspend fun emitEvent(value: MviEvent<*>) {
        // reducer() is called again for every event, and its result replaces the current state.
        store.state.value = (store.reducer().reduce(store.state.value, value))
    }
}
