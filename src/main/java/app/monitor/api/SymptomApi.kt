/*
 * Adds, edits and removes one of a patient's symptom logs, each call keyed by patientSeq and given
 * the authorization.
 */
package app.monitor.api

import api.AddSymptomResponse
import api.DeleteSymptomResponse
import api.EditSymptomResponse
import api.Symptom

internal interface SymptomApi {
    suspend fun addSymptom(patientSeq: Long, request: Symptom?, authorization: String?): AddSymptomResponse

    suspend fun editSymptom(patientSeq: Long, request: Symptom?, authorization: String?): EditSymptomResponse

    /**
     * Removal names the log by symptomSeq and sends no Symptom.
     */
    suspend fun deleteSymptom(patientSeq: Long, authorization: String?, symptomSeq: Long): DeleteSymptomResponse
}
