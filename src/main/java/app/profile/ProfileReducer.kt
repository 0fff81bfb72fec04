/*
 * Links profile intents to the repository and folds the events that come back into state: process
 * turns GetProfile into the repository's event flow, and reduce passes each event to StateReducer
 * with ProfileBundleMapper converting payloads.
 */
package app.profile

import kotlinx.coroutines.flow.Flow
import mvi.MviContext
import mvi.MviEvent
import mvi.MviIntent
import mvi.MviState
import mvi.Processor
import reducer.StateReducer

class ProfileReducer(
    private val repository: ProfileRepository,
) : Processor<MviState<BaseProfile>> {
    override suspend fun process(intent: MviIntent, context: MviContext): Flow<MviEvent<*>> {
        return when (intent as ProfileIntent) {
            is GetProfile -> repository.getProfile()
        }
    }

    override fun reduce(state: MviState<BaseProfile>, event: MviEvent<*>): MviState<BaseProfile> {
        return StateReducer.reduce(state, event, ProfileBundleMapper)
    }
}
