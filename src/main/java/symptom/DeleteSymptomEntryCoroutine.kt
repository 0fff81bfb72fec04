package symptom

import kotlinx.coroutines.flow.FlowCollector

suspend fun SymptomRepository.deleteSymptomEntry(
    entryId: Long,
    collector: FlowCollector<MviEvent>
) {
    // Without a profile nothing is removed and Failed is emitted before Idle.
    val profile = zoneProvider.getProfile()
    if (profile == null) {
        collector.emit(Failed())
        return
    }
    collector.emit(Idle.instance)
    // Ids <= 0 skip the store call; only the cache entry is dropped.
    if (entryId <= 0) {
        logger.log (msg = "symptom not logged, remove from cache: symptomId=$entryId")
        symptomLogs.remove(entryId)
        collector.emit(buildUiState (5))
        return
    }
    val data = makeRequest(tokenProvider) {
        store.getSymptoms(profile.profileId, it, entryId)
    }
    // The cache is cleared only on Succeeded; any other result leaves symptomLogs and state
    // untouched.
    when (data) {
        is Succeeded -> {
            logger.log (msg = "deleted symptom, remove from cache: symptomId=$entryId")
            symptomLogs.remove(entryId)
            collector.emit(buildUiState (5))
            analytics.track(TrackSymptomDeleteSuccess (symptomId = entryId))
        }
        is Failed -> {
            collector.emit(data)
            analytics.track(TrackSymptomDeleteFailure (data.code, symptomId = entryId))
        }
        else -> {}
    }
}
