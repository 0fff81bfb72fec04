package app.dashboard

import app.core.DashboardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import mvi.MviContext
import mvi.MviEvent
import mvi.MviIntent
import mvi.MviState
import mvi.Processor
import reducer.StateReducer

class DashboardIntentHandler(private val repository: DashboardRepository) : Processor<MviState<DashboardModel>> {
    /**
     * DefaultAction loads the dashboard; NoAction does nothing.
     */
    override suspend fun process(intent: MviIntent, context: MviContext): Flow<Any?> = when (intent as BaseAction) {
        is DefaultAction -> repository.getDashboard()
        else -> emptyFlow()
    }

    /**
     * DashboardBundleMapper turns each bundle into the model that StateReducer applies.
     */
    override fun reduce(state: MviState<DashboardModel>, event: MviEvent<*>): MviState<DashboardModel> =
        StateReducer.reduce(state, event, DashboardBundleMapper)
}
