/*
 * Callback that opens the given dialog by setting its showing state to true.
 */
package app.symptoms2

import com.vanpra.composematerialdialogs.MaterialDialogState

class SetFlagTrueLambda(val flag: MaterialDialogState) : Function0<Unit> {
    override fun invoke() {
        flag.showing = true
    }
}
