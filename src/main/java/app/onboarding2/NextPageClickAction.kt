package app.onboarding2

import app.di.AnalyticsEvent
import app.di.Navigator
import app.status.OnboardingComplete
import app.status.StatusComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class NextPageClickAction(
    private val pagerState: PagerState,
    private val tracker: Navigator,
    private val analytics: StatusComponent,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        // The reported position is one-based: a currentPage of 0 is sent as 1.
        tracker.track(AnalyticsEvent.ClickCarouselContinue(pagerState.currentPage + 1))
        val currentPage = pagerState.currentPage
        val maxPage = pagerState.pageCount - 1
        // With pageCount of 3, maxPage is 2: currentPage of 0 or 1 advances, and 2 completes onboarding.
        if (currentPage < maxPage) {
            scope.launch {
                // currentPage is read again when the coroutine runs; currentPage is not reused here.
                pagerState.animateScrollToPage(pagerState.currentPage + 1, 0.0f)
            }
        } else {
            analytics.launchDispatch(OnboardingComplete(), scope)
            onNext()
        }
    }
}
