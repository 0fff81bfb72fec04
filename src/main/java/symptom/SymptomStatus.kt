package symptom

/**
 * What a SymptomBundle reports; SymptomRepository.buildUiState numbers them 1 to 5 in this order.
 */
enum class SymptomStatus {
    ShowSymptomsAvailable,
    ShowLoadingSymptoms,
    ShowSymptomsError,
    ShowValidationOptions,
    ShowSymptomsDeleted
}
