package app.symptoms2

import androidx.compose.runtime.MutableState

// Dismiss action for the symptoms dialog.
class SymptomsDismissAction(
    private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Closing only clears the shared flag; whoever reads it decides what hides.
     */
    override fun invoke() {
        dialogVisible.value = false
    }
}
