/*
 * Declares adding, editing and deleting a patient's symptoms; add and edit take a Symptom and a
 * raw Continuation, while delete identifies the entry by symptomId.
 */
package app.monitor.api;

import api.DeleteSymptomResponse;
import api.Symptom;
import coroutines.Continuation;

public interface SymptomApi {
    Object addSymptom(long patientId, Symptom symptom, String token, Continuation continuation);

    Object editSymptom(long patientId, Symptom symptom, String token, Continuation continuation);

    Object deleteSymptom(long patientId, String token, long symptomId,
            Continuation<? super DeleteSymptomResponse> continuation);
}
