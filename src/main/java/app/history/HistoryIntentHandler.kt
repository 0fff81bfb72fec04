/*
 * Routes each history intent to its repository flow and folds the emitted events into history
 * state through StateReducer and HistoryStateMapper.
 */
package app.history

import reducer.StateReducer
import mvi.Context2
import mvi.Intent2
import mvi.MviEvent
import mvi.MviState
import mvi.Processor
import org.koin.core.component.KoinComponent

class HistoryIntentHandler(private val repository: HistoryFlowSource) :
    Processor<MviState<HistoryState>>, KoinComponent {
    /**
     * The unchecked cast throws ClassCastException for any intent that is not a HistoryIntent.
     */
    override suspend fun process(intent: Intent2, context: Context2) = when (intent as HistoryIntent) {
        is LoadHistoryIntent -> repository.loadHistory(context)
        is ScrollHistoryIntent -> repository.scrollHistory(context)
    }

    override fun reduce(current: MviState<HistoryState>, event: MviEvent<*>) =
        StateReducer.reduce(current, event, HistoryStateMapper)

}
