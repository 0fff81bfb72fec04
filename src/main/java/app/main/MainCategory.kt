package app.main

import com.brisatro.myzio.android.R
import tab.tabRoute

/**
 * The home tabs, in bottom-bar order. Each has the route "main/<NAME>", a top-bar title, a
 * bottom-bar label and its icon when selected and when not.
 */
enum class MainCategory(val titleRes: Int, val labelRes: Int, val activeIcon: Int, val inactiveIcon: Int) {
    HOME(R.string.home_tab_home, R.string.home_tab_home, R.drawable.ic_tab_home, R.drawable.ic_tab_home),
    LOG(R.string.home_tab_log, R.string.home_tab_log, R.drawable.ic_tab_log, R.drawable.ic_tab_log),
    MESSAGES(R.string.messages_title, R.string.home_tab_messages, R.drawable.ic_messages, R.drawable.ic_messages),
    HELP(R.string.home_tab_help, R.string.home_tab_help, R.drawable.ic_tab_help, R.drawable.ic_tab_help);

    fun toRoute(): String = tabRoute(this)
}

/** The names the home shell's files use for the tab enum. */
typealias MainTab = MainCategory
typealias BottomTab = MainCategory
typealias Screen = MainCategory
typealias ToastState = MainCategory
typealias BadgeStyle = MainCategory
