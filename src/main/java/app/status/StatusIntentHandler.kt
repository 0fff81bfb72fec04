package app.status

import app.startup.StartupException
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
     * Held by its StatusRepository interface even though the constructor takes the implementation.
     */
    private val handler: StatusRepository = handler

    override fun emit(
        intent: Intent?,
        context: Context?,
    ): Any? = when (val statusIntent = intent as StatusIntent) {
        is StatusIntent.Refresh -> handler.idle()
        is StatusIntent.Update -> handler.update(statusIntent.bundle)
        else -> throw StartupException()
    }

    /**
     * All state reduction is delegated, with StateMapper turning bundles into states.
     */
    override fun transform(
        state: MviState<ResourceReleaser>?,
        event: MviEvent?,
    ): MviState<ResourceReleaser>? = StateReducer.reduce(
        state = state,
        event = event,
        mapper = StateMapper,
    )
}
