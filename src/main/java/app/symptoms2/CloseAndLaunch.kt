/*
 * Clears focus without forcing it, then passes a NextPageCoroutine built on the pager state to
 * SymptomTextFactory.launch in the held coroutine scope.
 */
package app.symptoms2

import androidx.compose.ui.focus.FocusManager
import app.data.SymptomTextFactory
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CloseAndLaunch(
    private val visibleState: FocusManager,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Focus is dropped before the launch.
        visibleState.clearFocus(false)
        SymptomTextFactory.launch(coroutineScope, null, 0, NextPageCoroutine(pagerState, null), 3)
    }
}
