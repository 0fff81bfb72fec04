package app.symptoms2

import androidx.compose.runtime.MutableState

// Action that shows the symptoms dialog.
class SymptomsShowAction(
    private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Sets visibility true; SymptomsDismissAction sets it back to false.
        dialogVisible.value = true
    }
}
