/*
 * Adapts ScrollToLatestEffect to a composable lambda that takes a Composer and changed flags, and
 * always runs it with the stored pager.
 */
package app.symptoms2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.accompanist.pager.PagerState

class ScreenContentLambda(
    private val pager: PagerState,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used. The stored flags, with bit 1 set, go through
        // updateChangedFlags instead.
        ScrollToLatestEffect(
            pager, composer, updateChangedFlags(changedFlags or 1),
        )
    }
}
