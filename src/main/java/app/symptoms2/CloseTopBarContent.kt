package app.symptoms2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import icons.AppIcon
import symptom.SymptomEntryAvailable

// Top bar close button that may ask for confirmation first.
class CloseTopBarContent(
    private val stateHolder: SymptomEntryAvailable,
    private val onProceed: () -> Unit,
    private val showDialogState: MutableState<Boolean>
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip only when the bits under 0x51 equal 16 and the composer may skip. Otherwise the
        // button is emitted.
        if (((changed and 0x51) == 16 && composer.skipping).not()) {
            // Close goes through GuardedProceedAction, so pending entry changes ask first.
            AppIcon.IconButton(
                AppIcon.Type.Close,
                null,
                0L,
                false,
                GuardedProceedAction(stateHolder, onProceed, showDialogState),
                composer,
                0,
                7
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
