package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import app.di.AnalyticsEvent
import app.di.Navigator

/**
 * This default applies when no provider is set, so LocalAnalytics.current always resolves and
 * tracking then does nothing.
 */
val LocalAnalytics = staticCompositionLocalOf<Navigator> { NoOpAnalytics() }

/**
 * Tracks an analytics event when the composable is first displayed
 * @param event The analytics event to track
 * @param analytics The Analytics instance (defaults to LocalAnalytics)
 */
@Composable
fun TrackEvent(
    event: AnalyticsEvent,
    analytics: Navigator = LocalAnalytics.current
) {
    // Keyed on Unit, the event is tracked once on entering composition, not on recomposition or
    // when event changes.
    DisposableEffect(Unit) {
        analytics.track(event)
        onDispose {
        }
    }
}
