/*
 * Ends onboarding from any pager page; as a Function0, an instance can be passed wherever a () ->
 * Unit click handler is expected.
 */
package app.onboarding2

import app.di.AnalyticsEvent
import app.di.Navigator
import app.status.OnboardingComplete
import app.status.StatusComponent
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class FinishOnboardingAction2(
    private val pagerState: PagerState,
    private val tracker: Navigator,
    private val analytics: StatusComponent,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {

    /**
     * Completes from any page: it logs currentPage+1, dispatches OnboardingComplete in scope, then calls
     * onNext.
     */
    override fun invoke() {
        // The skip is tracked before completion is dispatched, so it records where the user left;
        // a currentPage of 2 goes out as 3.
        tracker.track(AnalyticsEvent.ClickCarouselSkip(pagerState.currentPage + 1))
        analytics.launchDispatch(OnboardingComplete(), scope)
        onNext()
    }
}
