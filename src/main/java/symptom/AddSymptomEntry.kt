/*
 * Intent carrying the symptoms, activities, duration and optional time for a new entry.
 */
package symptom

import datetime.TimeStamp

data class AddSymptomEntry(
    val symptomList: List<SymptomType>?,
    val activityList: List<ActivityType>?,
    val duration: Int,
    val symptomDatetime: TimeStamp?
) : SymptomIntent()
