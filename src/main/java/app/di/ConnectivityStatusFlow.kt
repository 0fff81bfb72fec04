package app.di

import kotlinx.coroutines.flow.FlowCollector

class ConnectivityStatusFlow {
    /**
     * Suspends for as long as isConnected keeps emitting. The callback gets each value in
     * order, on the collecting coroutine.
     */
    suspend fun getStatus(
        status: ConnectivityMonitor,
        callback: (Boolean) -> Unit,
    ) {
        status.isConnected.collect(StatusCollector(callback))
    }

    /**
     * Adapts a plain callback to FlowCollector so collect can take it.
     */
    private class StatusCollector(
        private val callback: (Boolean) -> Unit,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            callback(value)
        }
    }
}
