/*
 * Composable content lambda that shows the stored message through SectionTitle. It passes the
 * stored flags with bit 0 set and ignores its own int argument.
 */
package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ErrorTextLambda(
    private val message: String,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int
    ) {
        val messageCopy = message
        val changed = changedFlags or 1
        SectionTitle(
            updateChangedFlags(changed),
            composer,
            messageCopy
        )
    }
}
