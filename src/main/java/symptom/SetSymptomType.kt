/*
 * Intent carrying one symptom value with its isSelected and isOther flags.
 */
package symptom

data class SetSymptomType(
    val value: String,
    val isSelected: Boolean,
    val isOther: Boolean
) : SymptomIntent()
