/*
 * Connects status intents to the repository and folds the events they produce into screen state.
 * process runs first and returns the repository's flow for the intent. reduce then takes each
 * event and hands it to StateReducer, with StateMapper building the new state value.
 */
package app.status

import app.startup.StartupException
import kotlinx.coroutines.flow.Flow
import mvi.Context
import mvi.Intent
import mvi.MviEvent
import mvi.MviState
import mvi.Processor
import org.koin.core.component.KoinComponent
import reducer.StateReducer

class StatusIntentHandler(handler: StatusRepositoryImpl) :
    Processor<MviState<ResourceReleaser>>,
    KoinComponent {
    /**
     * Held by its StatusRepositoryContract interface even though the constructor takes the
     * implementation.
     */
    private val handler: StatusRepositoryContract = handler

    override suspend fun process(
        intent: Intent,
        context: Context,
    ): Flow<Any?> = when (val statusIntent = intent as StatusIntent) {
        is StatusIntent.Refresh -> handler.checkStatus()
        is StatusIntent.Update -> handler.perform(statusIntent.bundle)
        else -> throw StartupException()
    }

    override fun reduce(
        state: MviState<ResourceReleaser>,
        event: MviEvent<*>,
    ): MviState<ResourceReleaser> = StateReducer.reduce(
        state = state,
        event = event,
        mapper = StateMapper,
    )
}
