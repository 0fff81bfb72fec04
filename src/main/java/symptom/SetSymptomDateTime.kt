/*
 * Intent carrying the instant chosen for a symptom log's date and time.
 */
package symptom

import kotlinx.datetime.Instant

data class SetSymptomDateTime(val value: Instant) : SymptomIntent()
