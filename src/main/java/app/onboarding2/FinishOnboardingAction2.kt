package app.onboarding2

import app.di.AnalyticsEvent
import app.di.Navigator
import app.status.OnboardingComplete
import app.status.StatusComponent
import kotlinx.coroutines.CoroutineScope
import p6.j_2

class FinishOnboardingAction2(
    private val pagerState: j_2,
    private val tracker: Navigator,
    private val analytics: StatusComponent,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {

    /**
     * Completes from any page: it logs l()+1, dispatches OnboardingComplete in scope, then calls
     * onNext.
     */
    override fun invoke() {
        tracker.track(AnalyticsEvent.ClickCarouselSkip(pagerState.l() + 1))
        analytics.dispatch(OnboardingComplete(), scope)
        onNext()
    }
}
