package symptom

/**
 * Used as the OtherSymptomsBuilder predicate for stored symptom strings: true for a free "other"
 * text, following SymptomType.isInvalid.
 */
object StringToSymptomTypeMapper : (String) -> Boolean {
    override fun invoke(input: String): Boolean = SymptomType.isInvalid(input)
}
