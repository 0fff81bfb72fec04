package app.history

import symptom.SymptomType

/**
 * Whether a stored name is no SymptomType (a free "other" text), through SymptomType.isInvalid.
 */
object SerialNumberMapper : (String) -> Boolean {
    override operator fun invoke(name: String): Boolean {
        return SymptomType.isInvalid(name)
    }
}
