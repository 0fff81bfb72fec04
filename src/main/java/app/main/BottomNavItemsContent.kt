package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bottombar.BottomBarModel
import mvi.MviState
import theme.LocalAppColors

class BottomNavItemsContent(
    private val selectedTab: BottomTab,
    private val onTabSelected: (BottomTab) -> Unit,
    private val state: MviState<BottomBarModel>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Tabs appear in BottomTab declaration order.
        for (tab in BottomTab.values()) {
            // selectedTab is a non-null BottomTab, so exactly one item is selected.
            val selected = selectedTab == tab
            val selectedColor = LocalAppColors.current.navSelectedColor
            val unselectedColor = LocalAppColors.current.navUnselectedColor
            // Keyed on callback and tab, so the same handler is reused until either changes.
            val onClick = remember(onTabSelected, tab) { TabSelectAction(onTabSelected, tab) }
            rowScope.BottomNavigationItem(
                selected = selected,
                onClick = onClick,
                icon = { TabIconContent(tab, selected, state)() },
                label = { TitleTextContent(tab)() },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor
            )
        }
    }
}
