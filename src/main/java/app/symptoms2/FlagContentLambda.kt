/*
 * Wraps a call to EmergencyWarningDialog as a (Composer, Int) function over the stored visibility
 * state.
 */
package app.symptoms2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

class FlagContentLambda(val dialogVisibility: MutableState<Boolean>, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the stored flags before updateChangedFlags; the p2 argument is
        // not read.
        EmergencyWarningDialog(dialogVisibility, p1, updateChangedFlags(this.flags or 1))
    }
}
