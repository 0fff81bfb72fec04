package app.history

import api.HistoryResponse
import api.Profile

internal class FetchHistoryEvent(
    private val repository: HistoryRepository,
    private val profile: Profile
) {
    /**
     * fetchFromService supplies the token; the request is scoped to this profile's id.
     */
    suspend operator fun invoke(token: String): HistoryResponse {
        return repository.requester.getHistory(token, profile.id)
    }
}
