/*
 * Every function here forwards its event and analytics to the top-level TrackEvent. The analytics
 * default comes from LocalAnalytics, so callers pass one only to override it.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import app.di.AnalyticsEvent
import app.di.Navigator

/**
 * Other names screens use for [TrackEvent]; each tracks the event once when first displayed.
 */
@Composable
fun AnalyticsTracking(event: AnalyticsEvent, analytics: Navigator = LocalAnalytics.current) =
    TrackEvent(event, analytics)

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level AnalyticsTracking
 * function above, whose parameters would otherwise compile the same.
 */
@Composable
@JvmName("trackOnDisplay")
fun AnalyticsEvent.AnalyticsTracking(analytics: Navigator = LocalAnalytics.current) = TrackEvent(this, analytics)

@Composable
fun TrackScreen(event: AnalyticsEvent, analytics: Navigator = LocalAnalytics.current) = TrackEvent(event, analytics)

@Composable
fun TrackScreenView(event: AnalyticsEvent, analytics: Navigator = LocalAnalytics.current) =
    TrackEvent(event, analytics)

/**
 * Lets callers write AnalyticsTracking.TrackEvent. The call inside is fully qualified so that it
 * reaches the top-level TrackEvent and not this member itself.
 */
object AnalyticsTracking {
    @Composable
    fun TrackEvent(event: AnalyticsEvent, analytics: Navigator = LocalAnalytics.current) =
        com.brisatro.myzio.android.common.TrackEvent(event, analytics)
}

/**
 * The object has no member named TrackEvent, so the plain call below resolves to the top-level
 * one.
 */
object ScreenTracking {
    @Composable
    fun Track(event: AnalyticsEvent, analytics: Navigator = LocalAnalytics.current) = TrackEvent(event, analytics)
}
