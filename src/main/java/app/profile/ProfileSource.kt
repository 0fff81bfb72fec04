package app.profile

import kotlinx.coroutines.flow.Flow
import mvi.MviEvent

/**
 * Where ProfileReducer gets the profile events from.
 */
interface ProfileSource {
    fun getProfile(): Flow<MviEvent<*>>
}
