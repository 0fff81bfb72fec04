package app.onboarding2

import app.di.AnalyticsEvent
import app.di.Navigator
import app.status.OnboardingComplete
import app.status.StatusComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p6.j_2

class NextPageClickAction(
    private val pagerState: j_2,
    private val tracker: Navigator,
    private val analytics: StatusComponent,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        // The reported position is one-based: an l() of 0 is sent as 1.
        tracker.track(AnalyticsEvent.ClickCarouselContinue(pagerState.l() + 1))
        val currentPage = pagerState.l()
        val maxPage = pagerState.k() - 1
        // With k() of 3, maxPage is 2: l() of 0 or 1 advances, and 2 completes onboarding.
        if (currentPage < maxPage) {
            scope.launch {
                // l() is read again when the coroutine runs; currentPage is not reused here.
                pagerState.g(pagerState.l() + 1, 0.0f)
            }
        } else {
            analytics.dispatch(OnboardingComplete(), scope)
            onNext()
        }
    }
}
