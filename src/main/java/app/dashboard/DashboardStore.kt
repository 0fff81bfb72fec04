package app.dashboard

import app.core.DashboardModel
import mvi.MviState
import mvi.MviStore
import org.koin.core.component.inject

/**
 * Starts from an empty MviState. The intent handler comes from Koin, resolved on first use.
 */
class DashboardStore : MviStore<BaseAction, MviState<DashboardModel>>() {
    override fun initialState(): MviState<DashboardModel> = MviState()

    override val reducer: DashboardIntentHandler by inject()
}
