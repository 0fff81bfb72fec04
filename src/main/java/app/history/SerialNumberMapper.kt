package app.history

import symptom.SymptomType

/**
 * Maps a stored name to a SymptomType through SymptomType.fromString.
 */
object SerialNumberMapper : (String) -> SymptomType {
    override operator fun invoke(name: String): SymptomType {
        return SymptomType.fromString(name)
    }
}
