package app.symptoms2

import com.vanpra.composematerialdialogs.MaterialDialog

/**
 * Wraps a dialog as a no-argument callback that opens it, for use as a click handler.
 */
internal class ShowDateDialogLambda(
    private val dialogState: MaterialDialog
) : Function0<Unit> {

    override fun invoke() {
        dialogState.show()
    }
}
