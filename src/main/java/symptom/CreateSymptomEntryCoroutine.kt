/*
 * Prepares the pending symptom log for editing, then emits Idle followed by the rebuilt UI state.
 * An id that isUnsaved() gets a fresh Symptom stamped with the current time. Any other id loads
 * the stored log and converts it, which yields null when nothing is found.
 */
package symptom

import api.Symptom
import bd.format
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent
import kotlinx.datetime.Clock

internal suspend fun SymptomRepository.createSymptomEntry(
    entryId: Long,
    collector: FlowCollector<MviEvent<*>>
) {
    collector.emit(MviEvent.Idle)
    pendingLog = when {
        entryId.isUnsaved() -> {
            Symptom(symptomDatetime = Clock.System.now().format())
        }
        else -> symptomLogs.load(entryId)?.let { log -> fromEntity (log) }
    }
    // If pendingLog is null, both builders receive a null list.
    symptomValues = OtherSymptomsBuilder(pendingLog?.symptoms) { name -> SymptomType.isInvalid(name) }
    activityValues = OtherSymptomsBuilder(pendingLog?.activities) { name -> ActivityType.isInvalid(name) }
    lastLog = createLogNow()
    collector.emit(buildUiState ())
}
