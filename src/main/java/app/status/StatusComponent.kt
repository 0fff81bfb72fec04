package app.status

import mvi.MviState
import mvi.MviStore
import mvi.Processor
import org.koin.core.component.inject

/** The store that manages the app status state. */
class StatusComponent : MviStore<StatusIntent, MviState<ResourceReleaser>>() {

    /** Processes every [StatusIntent]. */
    private val scope3: StatusIntentHandler by inject()

    /** Starts without any status. */
    override fun initialState(): MviState<ResourceReleaser> = MviState()

    /**
     * The injected StatusIntentHandler acts as the reducer, so every intent goes through it.
     */
    override fun reducer(): Processor<MviState<ResourceReleaser>> =
        scope3
}
