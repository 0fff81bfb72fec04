package app.symptoms2

import androidx.compose.runtime.MutableState
import symptom.SymptomEntryAvailable

// Proceeds directly, or shows the confirmation dialog when the entry has changes.
class GuardedProceedAction(
    private val stateHolder: SymptomEntryAvailable,
    private val onProceed: () -> Unit,
    private val showDialogState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // With no unsaved changes, proceed at once; otherwise only the confirmation dialog opens.
        if (!stateHolder.isModified) {
            onProceed()
        } else {
            showDialogState.value = true
        }
    }
}
