package app.history

import api.Profile
import mvi.MviEvent

internal class FetchHistoryEvent(
    private val repository: HistoryRepository,
    private val profile: Profile
) {
    /**
     * withAccessToken supplies the token; the request is scoped to this profile's id.
     */
    suspend operator fun invoke(token: String): MviEvent {
        return repository.requester.fetch(token, profile.profileId)
    }
}
