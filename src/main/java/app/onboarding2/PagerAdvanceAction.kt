package app.onboarding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p6.j_2

class PagerAdvanceAction(
    private val pagerState: j_2,
    private val scope: CoroutineScope,
    private val onNext: () -> Unit
) : Function0<Unit> {

    /**
     * Any l() above zero scrolls to the last page instead; onNext runs only when l() is zero or
     * below.
     */
    override fun invoke() {
        if (pagerState.l() > 0) {
            scope.launch {
                ScrollToLastPage(pagerState)
            }
        } else {
            onNext()
        }
    }
}
