package reducer

import mvi.MviEvent
import mvi.MviState

/**
 * Folds one event into a state. Idle sets inProgress. Succeeded maps its data to the model,
 * keeping the old model when the mapper gives null, and clears the errors. Failed and Rejected end
 * progress and are added to the errors.
 */
object StateReducer {
    @Suppress("UNCHECKED_CAST")
    fun <Model : Any, Data> reduce(
        state: MviState<out Model>,
        event: MviEvent<*>,
        mapper: (Data) -> Model?,
    ): MviState<Model> = when (event) {
        is MviEvent.Idle -> MviState(state.model, state.error, inProgress = true)
        is MviEvent.Succeeded -> MviState(mapper(event.data as Data) ?: state.model, emptyList(), inProgress = false)
        is MviEvent.Failed -> MviState(state.model, state.error + event, inProgress = false)
        is MviEvent.Rejected -> MviState(state.model, state.error + event, inProgress = false)
    }
}

fun <Model : Any> MviState<Model>.reduce(event: MviEvent<*>, mapper: (Any?) -> Model?): MviState<Model> =
    StateReducer.reduce(this, event, mapper)
