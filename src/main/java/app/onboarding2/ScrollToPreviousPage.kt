/*
 * Suspending action that animates the pager one page back with zero offset; from page 2 it targets
 * page 1.
 */
package app.onboarding2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
class ScrollToPreviousPage(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1, 0.0f)
    }
}
