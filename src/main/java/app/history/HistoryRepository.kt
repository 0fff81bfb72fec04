package app.history

import api.MonitorDetail
import api.Profile
import api.ZioTypeSwitchMap
import app.monitor.api.Deleter
import app.monitor.api.Requester
import app.profile.SessionStore
import app.logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.Context2
import mvi.MviEvent
import mvi.SyncChannel

class HistoryRepository(
    val rowSource: Deleter,
    val historyCache: Requester,
    val historyRows: SyncChannel<HistoryRow>,
    val sessionStore: SessionStore,
    val logger: Logger2
) : HistoryFlowSource {
    override fun loadHistory(context: Context2): Flow<MviEvent<HistoryBundle>> = flow {
        // Only this path supplies a fetch; it receives the cached rows already emitted.
        LoadHistoryCoroutine(this@HistoryRepository) { profile, current -> textFile(profile, current) }.run(this)
    }

    override fun scrollHistory(context: Context2): Flow<MviEvent<HistoryBundle>> = flow {
        // No fetch is given, so after the cached result the flow always ends with Failed, unless
        // the monitor has no serial number.
        LoadHistoryCoroutine(this@HistoryRepository, null).run(this)
    }

    fun createResult(
        list: List<HistoryRow>,
        profile: Profile,
        isOffline: Boolean
    ): MviEvent.Succeeded<HistoryBundle> {
        val monitor: MonitorDetail? = profile.activeMonitor
        val serialNumber: String? = monitor?.serialNumber
        val type = monitor?.type
        // Positions 3 and 4 of the monitor type mapping are the types with button presses
        val ordinal = if (type == null) -1 else ZioTypeSwitchMap.switchMap[type.ordinal]
        val hasButtonPresses = ordinal == 3 || ordinal == 4
        // One row with a syncError marks the whole bundle as unable to sync.
        val isUnableToSync = list.any { historyRow -> historyRow.syncError != null }
        val bundle = HistoryBundle(list, serialNumber, hasButtonPresses, isOffline, isUnableToSync)
        return MviEvent.Succeeded(bundle)
    }
}
