package app.onboarding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class PagerBackAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val onBack: () -> Unit
) : Function0<Unit> {

    /**
     * Any currentPage above zero scrolls to the previous page instead; onBack runs only when currentPage is zero
     * or below.
     */
    override fun invoke() {
        if (pagerState.currentPage > 0) {
            scope.launch {
                ScrollToPreviousPage(pagerState)(this)
            }
        } else {
            onBack()
        }
    }
}
