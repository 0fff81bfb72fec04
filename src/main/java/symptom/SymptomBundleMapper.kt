/*
 * Converts a SymptomBundle into the HistoryState to show, choosing the state from the bundle's
 * status. Any other input, including null, maps to null.
 */
package symptom

import api.EditSymptomResponse
import app.di.ButtonActions
import app.history.HistoryState
import app.data.m
import resources.Strings
import provider.TextValue

object SymptomBundleMapper : (Any?) -> HistoryState? {
    override fun invoke(item: Any?): HistoryState? {
        return if (item is SymptomBundle) {
            when (item.symptomStatus) {
                SymptomStatus.ShowSymptomsAvailable -> {
                    // An available status without an entry also yields null.
                    item.symptomEntry?.let { SymptomMappersKt.toState(it) }
                }

                SymptomStatus.ShowLoadingSymptoms -> {
                    // An EditSymptomResponse gets the edit-loading text. Any other response,
                    // including null, gets the entry-loading text.
                    if (item.symptomResponse is EditSymptomResponse)
                        PreparingSymptomChanges(TextValue.m(Strings.symptomEditLoading))
                    else
                        PreparingSymptomChanges(TextValue.m(Strings.symptomEntryLoading))
                }

                SymptomStatus.ShowSymptomsError -> {
                    LoadSymptomEntryError(
                        TextValue.m(Strings.symptomLoadErrorHeading),
                        TextValue.m(Strings.symptomLoadErrorMessage),
                        ButtonActions.OK
                    )
                }

                SymptomStatus.ShowValidationOptions -> {
                    // Pairs the heading, message, continue and cancel buttons with the entry's
                    // state. That state is null when the bundle has no entry.
                    SymptomEntryNotSaved(
                        TextValue.m(Strings.symptomNotSavedHeading),
                        TextValue.m(Strings.symptomNotSavedMessage),
                        ButtonActions.continueButton,
                        ButtonActions.CANCEL,
                        item.symptomEntry?.let { SymptomMappersKt.toState(it) }
                    )
                }

                SymptomStatus.ShowSymptomsDeleted -> {
                    SymptomEntryDeleted(TextValue.m(Strings.symptomDeletedMessage))
                }

            }
        } else {
            null
        }
    }
}
