package app.symptoms2

import com.vanpra.composematerialdialogs.MaterialDialog

/**
 * Opens the dialog, which shows on the next recomposition.
 */
class SetFlagTrueLambda(val flag: MaterialDialog) : Function0<Unit> {
    override fun invoke() {
        flag.show()
    }
}
