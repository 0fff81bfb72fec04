package symptom

import api.Stateful
import api.Symptom
import mvi.MviEvent

/**
 * Sends the log (add or edit, see logSymptom) with the session token; offline it gives
 * Failed(connected = false).
 */
internal suspend fun SymptomRepository.updateSymptomLog(
    patientId: Long,
    symptom: Symptom,
    repository: SymptomRepository,
    serialNumber: String,
): MviEvent<Stateful> =
    transactions.fetchFromService { token -> repository.logSymptom(patientId, symptom, serialNumber, token) }
