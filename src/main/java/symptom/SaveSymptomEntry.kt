package symptom

/**
 * Saves the entry being edited, checking the wear period.
 */
object SaveSymptomEntry : SymptomIntent()
