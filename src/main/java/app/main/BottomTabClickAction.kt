package app.main

import app.di.AnalyticsEvent
import analytics.AnalyticsTracker

class BottomTabClickAction(
    private val onSelected: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val tab: BottomTab
) : () -> Unit {
    override fun invoke() {
        // Selection runs first, so the event is not tracked if onSelected throws.
        onSelected()
        // This when is exhaustive over BottomTab, so a new tab fails to compile until it is
        // mapped.
        val value: String = when (tab) {
            BottomTab.Dashboard -> "Home_Tab"
            BottomTab.Checklist -> "MyLog_Tab"
            BottomTab.Messages -> "Messages_Tab"
            BottomTab.Help -> "Help_Tab"
        }
        analytics.track(AnalyticsEvent.ClickLogSymptom(value))
    }
}
