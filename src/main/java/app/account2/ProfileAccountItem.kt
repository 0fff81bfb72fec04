/*
 * Draws the account section of a lazy profile list: a SectionTitle with the profile_about_me
 * string, then a SettingsRow for the account entry whose click goes through a ConfirmAction built
 * around onAccountClick. The body runs unless the Int masked with 0b1010001 equals 0b0010000 while
 * the composer is skipping.
 */
package app.account2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.brisatro.myzio.android.R

class ProfileAccountItem(
    changedBits: Int,
    private val onAccountClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int): Unit {
        if (index and 0b1010001 != 0b0010000 || !composer.skipping) {
            composer.startReplaceableGroup(-2055515805)
            val aboutMe = t7.a_2.I(R.string.profile_about_me, composer)
            composer.endReplaceableGroup()
            SectionTitle(0, composer, aboutMe)
            composer.startReplaceableGroup(-2055515805)
            val accountTitle = androidx.fragment.app.n_2.e(R.string.profile_account, composer, 1157296644)
            val changed = composer.changed(onAccountClick)
            var action = composer.rememberedValue()
            // The stored action is rebuilt only when onAccountClick changed or the slot is still
            // Composer.Empty, so other recompositions hand SettingsRow the same instance.
            if (changed || action === Composer.Empty) {
                action = ConfirmAction(onAccountClick)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            SettingsRow(accountTitle, action as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
