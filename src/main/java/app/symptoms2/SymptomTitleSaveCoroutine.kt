/*
 * Watches the title state and, for each value, reports a copy of the symptom with that label to
 * onSymptomsChanged.
 */
package app.symptoms2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import symptom.SymptomItem
import kotlinx.coroutines.FlowPreview

@OptIn(FlowPreview::class)
suspend fun symptomTitleSaveCoroutine(
    symptomsState: MutableState<String>,
    onSymptomsChanged: (SymptomItem) -> Unit,
    symptom: SymptomItem
) {
    // snapshotFlow emits the current value first and then each change, and collect does not finish
    // by itself, so this runs until its coroutine is cancelled. Every copy is built from the
    // original symptom argument.
    snapshotFlow { symptomsState.value }
        .collect {
            val updatedSymptomTitle = symptom.copy(label = it)
            onSymptomsChanged(updatedSymptomTitle)
        }
}
