package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.AppIcon
import symptom.SymptomEntryAvailable

// Top bar close button that may ask for confirmation first.
@Composable
fun LogSymptomCloseButton(
    stateHolder: SymptomEntryAvailable,
    onProceed: () -> Unit,
    showDialogState: MutableState<Boolean>
) {
    // Close goes through GuardedProceedAction, so pending entry changes ask first.
    AppIcon.IconButton(
        AppIcon.Type.Close,
        GuardedProceedAction(stateHolder, onProceed, showDialogState),
    )
}
