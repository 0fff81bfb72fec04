/*
 * Intent carrying one activity value with its selected and other flags.
 */
package symptom

internal data class SetSymptomActivity(
    val value: String,
    val isSelected: Boolean,
    val isOther: Boolean,
) : SymptomIntent()
