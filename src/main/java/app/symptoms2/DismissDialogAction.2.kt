package app.symptoms2

import com.vanpra.composematerialdialogs.MaterialDialogState

/**
 * Wraps a dialog state as a no-argument callback that opens it, for use as a click handler.
 */
internal class ShowDateDialogLambda(
    private val dialogState: MaterialDialogState
) : Function0<Unit> {

    override fun invoke() {
        dialogState.showing = true
    }
}
