/*
 * Supplies the cold event flows behind loading and scrolling history: each flow builder hands its
 * collector to LoadHistoryCoroutine, which reads the profile and cache and calls back into
 * createResult to wrap rows. Loading also passes a fetch step, so a further flow from
 * GetHistorySuspendLambda can follow the cached result.
 */
package app.history

import api.Monitor
import api.Profile
import api.ZioTypeSwitchMap
import app.monitor.api.HistoryApi
import app.monitor.api.Requester
import app.profile.ProfileCache
import app.logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.Context2
import mvi.MviEvent
import mvi.SyncChannel

class HistoryRepository(
    val requester: HistoryApi,
    val networkManager: Requester,
    val historyCache: HistoryStore,
    val sessionStore: ProfileCache,
    val logger: Logger2
) : HistoryFlowSource {
    override fun loadHistory(context: Context2): Flow<MviEvent<HistoryBundle>> = flow {
        LoadHistoryCoroutine(this@HistoryRepository) { profile, current -> GetHistorySuspendLambda(this@HistoryRepository).invoke(profile, current) }.run(this)
    }

    override fun scrollHistory(context: Context2): Flow<MviEvent<HistoryBundle>> = flow {
        // No fetch is given, so the flow ends after the cached result.
        LoadHistoryCoroutine(this@HistoryRepository, null).run(this)
    }

    /**
     * Builds the success bundle; for example, with no active monitor the serial number is null and
     * the ordinal is -1, so hasButtonPresses is false.
     */
    fun createResult(
        list: List<HistoryRow>,
        profile: Profile,
        isOffline: Boolean
    ): MviEvent.Succeeded<HistoryBundle> {
        val monitor: Monitor? = profile.activeMonitor
        val serialNumber: String? = monitor?.serialNumber
        val type = monitor?.type
        // Positions 3 and 4 of the monitor type mapping are the types with button presses
        val ordinal = if (type == null) -1 else ZioTypeSwitchMap.switchMap[type.ordinal]
        val hasButtonPresses = ordinal == 3 || ordinal == 4
        // A single row with a syncError marks the whole bundle as unable to sync.
        val isUnableToSync = list.any { historyRow -> historyRow.syncError != null }
        val bundle = HistoryBundle(list, serialNumber, hasButtonPresses, isOffline, isUnableToSync)
        return MviEvent.Succeeded(bundle, null)
    }
}
