/*
 * Declares two ways to get a stream of HistoryBundle events from a Context2.
 */
package app.history

import kotlinx.coroutines.flow.Flow
import mvi.Context2
import mvi.MviEvent

interface HistoryFlowSource {
    fun loadHistory(context: Context2): Flow<MviEvent<HistoryBundle>>

    fun scrollHistory(context: Context2): Flow<MviEvent<HistoryBundle>>
}
