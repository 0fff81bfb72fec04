/*
 * Intent carrying an existing entry's id with its updated symptoms, activities, duration and time.
 */
package symptom

import datetime.TimeStamp

data class EditSymptomEntry(
    val symptomId: Long,
    val symptomList: List<SymptomType>?,
    val activityList: List<ActivityType>?,
    val duration: Int,
    val symptomDatetime: TimeStamp?
) : SymptomIntent()
