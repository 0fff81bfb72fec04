package com.brisatro.myzio.android.common

import app.di.AnalyticsEvent
import app.di.Navigator

/**
 * No-op implementation of Navigator
 */
internal class NoOpAnalytics : Navigator {
    /**
     * Every member is empty, so this stands in wherever no real tracker is supplied, and calls
     * have no effect.
     */
    override fun start() {
        // No-op: analytics tracking disabled
    }

    override fun track(event: AnalyticsEvent) {
        // No-op: analytics tracking disabled
    }

    override fun setSuperProperties(superProperties: Map<String, Any>?) {
        // No-op: analytics tracking disabled
    }

    override fun identify(userId: String, userProperties: Map<String, Any>) {
        // No-op: analytics tracking disabled
    }

    override fun reset() {
        // No-op: analytics tracking disabled
    }
}
