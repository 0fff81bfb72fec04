/*
 * Wraps ToggleWithAction as a (Composer, Int) function, passing the stored selection state, action
 * and flags. The flags get their lowest bit set before updateChangedFlags, and p2 is not read.
 */
package app.symptoms2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

class ToggleWithActionLambda(val selected: MutableState<Boolean>,
                             val actionSelect: () -> Unit,
                             val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ToggleWithAction(selected, actionSelect, p1, updateChangedFlags(this.flags or 1))
    }
}
