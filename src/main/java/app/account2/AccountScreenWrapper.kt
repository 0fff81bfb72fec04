/*
 * Keeps AccountScreen's arguments so the screen can be called later as a (Composer, Int) function;
 * the Int passed to invoke is never used.
 */
package app.account2

import account.AccountStore
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AccountScreenWrapper(
    private val changedBits: Int,
    private val defaultsBits: Int,
    private val modifier: Modifier?,
    private val accountStore: AccountStore,
    private val onBack: (() -> Unit)?,
    private val onError: ((String) -> Unit)?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int): Unit {
        // The lowest bit is always set before the value reaches L0, so changedBits 0b0110 becomes
        // 0b0111.
        val mergedChanged = a1.o0_2.L0(changedBits or 1)
        AccountScreen(
            mergedChanged,
            defaultsBits,
            composer,
            modifier,
            accountStore,
            onBack,
            onError
        )
        return Unit
    }
}
