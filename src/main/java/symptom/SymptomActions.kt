/*
 * Declares the symptom-log operations, each returning a flow of whatever results the
 * implementation emits. The editing calls (type, activity, duration, date) change a log in
 * progress, and saveSymptomLog and deleteSymptomLog persist or remove one by id. startNewLog is
 * built on saveSymptomLog.
 */
package symptom

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

interface SymptomActions {
    fun observeSymptoms(): Flow<Any>

    fun loadSymptomLog(id: Long): Flow<Any>

    fun setSymptomType(symptom: String, isSelected: Boolean, isOther: Boolean): Flow<Any>

    fun setSymptomActivity(activity: String, isSelected: Boolean, isOther: Boolean): Flow<Any>

    fun setSymptomDuration(duration: Int): Flow<Any>

    fun setSymptomDateTime(dateTime: Instant): Flow<Any>

    fun saveSymptomLog(
        id: Long?,
        symptom: List<String>,
        activity: List<String>,
        duration: Int,
        dateTime: Instant,
        isOther: Boolean
    ): Flow<Any>

    fun deleteSymptomLog(id: Long): Flow<Any>

    /**
     * Saves a blank log with a null id, no symptoms or activities, duration 0 and the current
     * time; showOther is passed through as isOther.
     */
    suspend fun startNewLog(showOther: Boolean): Flow<Any> =
        saveSymptomLog(
            id = null,
            symptom = emptyList(),
            activity = emptyList(),
            duration = 0,
            dateTime = Clock.System.now(),
            isOther = showOther
        )
}
