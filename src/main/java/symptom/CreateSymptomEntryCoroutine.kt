package symptom

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

suspend fun SymptomRepository.createSymptomEntry(
    entryId: Long,
    collector: FlowCollector<MviEvent>
) {
    collector.emit(Idle.instance)
    // Unsaved ids start a fresh entry stamped with the current time; a saved id missing from
    // symptomLogs leaves pendingLog null.
    pendingLog = when {
        isUnsaved (entryId) -> {
            Symptom(datetime = formatDateTime(Clock.System.now()))
        }
        else -> symptomLogs.find(entryId)?.let { log -> fromEntity (log) }
    }
    symptomValues = ListHolder(pendingLog?.symptoms) { name -> SymptomType.fromString(name) }
    activityValues = ListHolder(pendingLog?.activities) { name -> ActivityType.fromString(name) }
    lastLog = createLogNow()
    collector.emit(buildUiState ())
}
