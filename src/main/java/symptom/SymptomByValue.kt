/*
 * Returns the SymptomType whose derived value equals the text, or null.
 */
package symptom

object SymptomByValue : (String) -> SymptomType? {
    override fun invoke(item: String): SymptomType? {
        return SymptomType.values().find { it.value == item }
    }
}
