/*
 * Turns the pager's current page into analytics events. CurrentPageProvider reads currentPage
 * inside a snapshotFlow, and PageChangeCollector looks up that page's heading and sends the
 * matching event to the tracker. Collection lasts until the calling coroutine is cancelled.
 */
package app.onboarding2

import androidx.compose.runtime.snapshotFlow
import app.analytics.ActionPlan
import app.di.AnalyticsEvent
import app.di.Navigator
import app.data.m
import provider.TextValue
import strings.UiStrings
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Reports an analytics event each time the visible onboarding page changes. */
@OptIn(ExperimentalPagerApi::class)
class OnboardingPageEffect(
    private val pagerState: PagerState,
    private val onboardingPages: List<ActionPlan>,
    private val tracker: Navigator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the starting page at once, then only when currentPage differs from
        // the last emitted value, so staying on a page is not tracked again.
        snapshotFlow(CurrentPageProvider(pagerState)).collect(PageChangeCollector(onboardingPages, tracker))
    }

    class PageChangeCollector(
        private val onboardingPages: List<ActionPlan>,
        private val tracker: Navigator,
    ) : FlowCollector<Int> {
        override suspend fun emit(pageIndex: Int) {
            // The event is chosen by heading, not position, so getHelpHeading maps to Carousel2
            // wherever it sits; an unmatched heading gives null and nothing is tracked.
            val event = when (onboardingPages[pageIndex].heading) {
                TextValue.m(UiStrings.logSymptomsHeading) -> AnalyticsEvent.ViewOnboardingCarousel1
                TextValue.m(UiStrings.trackProgressHeading) -> AnalyticsEvent.ViewOnboardingCarousel3
                TextValue.m(UiStrings.getHelpHeading) -> AnalyticsEvent.ViewOnboardingCarousel2
                else -> null
            }
            tracker.track(event ?: return)
        }
    }

    class CurrentPageProvider(
        private val pagerState: PagerState,
    ) : () -> Int {
        override fun invoke(): Int {
            return pagerState.currentPage
        }
    }
}
