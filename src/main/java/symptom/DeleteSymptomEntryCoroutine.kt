/*
 * Deletes a symptom entry and reports through the collector. It emits Failed when no profile is
 * available; otherwise it emits Idle, then either a rebuilt UI state or the service failure. Ids
 * of zero or below are only removed from the local cache, with no service call.
 */
package symptom

import app.di.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

internal suspend fun SymptomRepository.deleteSymptomEntry(
    entryId: Long,
    collector: FlowCollector<MviEvent<*>>
) {
    val profile = zoneProvider.get()
    if (profile == null) {
        collector.emit(MviEvent.Failed())
        return
    }
    collector.emit(MviEvent.Idle)
    if (entryId <= 0) {
        logger.log ("symptom not logged, remove from cache: symptomId=$entryId")
        symptomLogs.delete(entryId)
        collector.emit(buildUiState (5))
        return
    }
    // The cache is cleared only when the service succeeds. Analytics records success or failure
    // with the id, and any other event type is ignored.
    val data = transactions.fetchFromService {
        store.deleteSymptom(profile.id, it, entryId)
    }
    when (data) {
        is MviEvent.Succeeded -> {
            logger.log ("deleted symptom, remove from cache: symptomId=$entryId")
            symptomLogs.delete(entryId)
            collector.emit(buildUiState (5))
            analytics.track(AnalyticsEvent.DeleteSymptomSuccess (symptomId = entryId))
        }
        is MviEvent.Failed -> {
            collector.emit(data)
            analytics.track(AnalyticsEvent.DeleteSymptomFailure (data.code, symptomId = entryId))
        }
        else -> {}
    }
}
