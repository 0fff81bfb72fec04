/*
 * Calls onSelected first, then tracks AnalyticsEvent.ClickLogSymptom with a fixed per-tab label
 * (LOG gives MyLog_Tab, for example); the when must cover every BottomTab value to compile.
 */
package app.main

import app.di.AnalyticsEvent
import app.di.Navigator

class BottomTabClickAction(
    private val onSelected: () -> Unit,
    private val analytics: Navigator,
    private val tab: BottomTab
) : () -> Unit {
    override fun invoke() {
        onSelected()
        val value: String = when (tab) {
            BottomTab.HOME -> "Home_Tab"
            BottomTab.LOG -> "MyLog_Tab"
            BottomTab.MESSAGES -> "Messages_Tab"
            BottomTab.HELP -> "Help_Tab"
        }
        analytics.track(AnalyticsEvent.ClickLogSymptom(value))
    }
}
