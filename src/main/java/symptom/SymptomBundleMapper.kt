package symptom

import api.EditSymptomResponse
import app.di.ButtonActions
import app.history.HistoryState
import app.data.m
import resources.Strings
import provider.f

/**
 * Maps an event payload to a screen state; anything that is not a SymptomBundle maps to null.
 */
object SymptomBundleMapper : (Any?) -> HistoryState? {
    override fun invoke(item: Any?): HistoryState? {
        return if (item is SymptomBundle) {
            when (item.symptomStatus) {
                SymptomStatus.ShowSymptomsAvailable -> {
                    // With no entry loaded this yields null rather than an empty form.
                    item.symptomEntry?.let { SymptomMappersKt.toState(it) }
                }

                SymptomStatus.ShowLoadingSymptoms -> {
                    // Only an edit response picks the edit loading text; any other response,
                    // including null, picks the entry loading text.
                    if (item.symptomResponse is EditSymptomResponse)
                        PreparingSymptomChanges(f.m(Strings.symptomEditLoading))
                    else
                        PreparingSymptomChanges(f.m(Strings.symptomEntryLoading))
                }

                SymptomStatus.ShowSymptomsError -> {
                    LoadSymptomEntryError(
                        f.m(Strings.symptomLoadErrorHeading),
                        f.m(Strings.symptomLoadErrorMessage),
                        ButtonActions.OK
                    )
                }

                SymptomStatus.ShowValidationOptions -> {
                    SymptomEntryNotSaved(
                        f.m(Strings.symptomNotSavedHeading),
                        f.m(Strings.symptomNotSavedMessage),
                        ButtonActions.continueButton,
                        ButtonActions.CANCEL,
                        item.symptomEntry?.let { SymptomMappersKt.toState(it) }
                    )
                }

                SymptomStatus.ShowSymptomsDeleted -> {
                    SymptomEntryDeleted(f.m(Strings.symptomDeletedMessage))
                }

            }
        } else {
            null
        }
    }
}
