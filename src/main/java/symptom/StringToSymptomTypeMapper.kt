package symptom

/**
 * Used as the ParsedValues mapper for stored symptom strings. Parsing follows
 * SymptomType.fromString.
 */
object StringToSymptomTypeMapper : (String) -> SymptomType {
    override fun invoke(input: String): SymptomType = SymptomType.fromString(input)
}
