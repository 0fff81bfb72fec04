package app.history

import api.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviEvent

/**
 * Builds the history flow for a profile from the cached entries.
 */
internal class GetHistorySuspendLambda(
    private val repository: HistoryRepository
) {

    /**
     * Cold flow: the fetch and cache update run only on collection, and again for every new
     * collector.
     */
    suspend operator fun invoke(syncState: Profile, entries: List<HistoryRow>): Flow<MviEvent<HistoryBundle>> {
        return flow {
            GetHistoryUpdateCache(repository, entries, syncState).invokeSuspend(this)
        }
    }
}
