package app.symptoms2

import com.vanpra.composematerialdialogs.MaterialDialogState

/**
 * Wraps a dialog state as a no-argument callback, for use as a click handler.
 */
internal class DismissDialogAction(
    private val dialogState: MaterialDialogState
) : Function0<Unit> {

    override fun invoke() {
        dialogState.showing = true
    }
}
