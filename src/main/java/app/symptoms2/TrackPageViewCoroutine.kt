/*
 * Tracks an analytics event each time the pager's current page changes. Pages 0, 1 and 2 map to
 * the symptoms, activity and time-and-duration view events.
 */
package app.symptoms2

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import app.di.AnalyticsEvent
import app.di.Navigator

suspend fun trackPageChanges(
    pager: PagerState,
    analytics: Navigator
) {
    snapshotFlow { pager.currentPage }.collect {
        // Any other page maps to null, and the safe call skips tracking for it. The first value is
        // emitted when collection starts, so the opening page is tracked too.
        when (it) {
            0 -> AnalyticsEvent.ViewLogSymptomSymptoms
            1 -> AnalyticsEvent.ViewLogSymptomActivity
            2 -> AnalyticsEvent.ViewLogSymptomTimeAndDuration
            else -> null
        }?.also { event ->
            analytics.track(event)
        }
    }
}
