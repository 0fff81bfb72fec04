/*
 * Takes the same steps as CloseAndLaunch: it clears focus without forcing it, then hands a
 * NextPageCoroutine on the pager state to SymptomTextFactory.launch.
 */
package app.symptoms2

import androidx.compose.ui.focus.FocusManager
import app.data.SymptomTextFactory
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ResetAndLaunch(
    private val visibleState: FocusManager,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Focus is dropped before the coroutine is started.
        visibleState.clearFocus(false)
        SymptomTextFactory.launch(coroutineScope, null, 0, NextPageCoroutine(pagerState, null), 3)
    }
}
