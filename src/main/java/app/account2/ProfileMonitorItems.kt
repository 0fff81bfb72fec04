/*
 * Draws the monitor section of a lazy profile list: a SectionTitle with the profile_my_zio string,
 * then two SettingsRows whose clicks forward to onMyMonitorClick and onNewMonitorClick. Each
 * action is kept in its own replaceable group and rebuilt only when its callback changes or
 * nothing is stored yet.
 */
package app.account2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.brisatro.myzio.android.R

class ProfileMonitorItems(
    private val onMyMonitorClick: () -> Unit,
    changedBits: Int,
    private val onNewMonitorClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int): Unit {
        // With 0b0010000 and a skipping composer the whole item is skipped; 0b0010001 masks to
        // 0b0010001, which differs, so the rows are drawn.
        if (index and 0b1010001 != 0b0010000 || !composer.skipping) {
            composer.startReplaceableGroup(-2055515805)
            val myZioTitle = t7.a_2.I(R.string.profile_my_zio, composer)
            composer.endReplaceableGroup()
            SectionTitle(0, composer, myZioTitle)
            composer.startReplaceableGroup(-2055515805)
            val myMonitorTitle = androidx.fragment.app.n_2.e(R.string.profile_my_monitor, composer, 1157296644)
            val changedMy = composer.changed(onMyMonitorClick)
            // rememberedValue reads the next slot in composition order, so each remember stays
            // inside its own group and in this order.
            var actionMy = composer.rememberedValue()
            if (changedMy || actionMy === Composer.Empty) {
                actionMy = MyMonitorClickAction(onMyMonitorClick)
                composer.updateRememberedValue(actionMy)
            }
            composer.endReplaceableGroup()
            SettingsRow(myMonitorTitle, actionMy as () -> Unit, composer, 0)
            composer.startReplaceableGroup(-2055515805)
            val newMonitorTitle = androidx.fragment.app.n_2.e(R.string.profile_new_monitor, composer, 1157296644)
            val changedNew = composer.changed(onNewMonitorClick)
            var actionNew = composer.rememberedValue()
            // Rebuilt only when onNewMonitorClick changed or the slot is still Composer.Empty;
            // otherwise the stored action is reused.
            if (changedNew || actionNew === Composer.Empty) {
                actionNew = NewMonitorClickAction(onNewMonitorClick)
                composer.updateRememberedValue(actionNew)
            }
            composer.endReplaceableGroup()
            SettingsRow(newMonitorTitle, actionNew as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
