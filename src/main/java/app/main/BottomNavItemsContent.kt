/*
 * Draws a bottom navigation item for each BottomTab in the caller's RowScope and selects the one
 * equal to selectedTab. Icons come from MessageStateContent, which also receives the shared
 * messages state, and labels come from TitleTextContent.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import message.MessagesModel
import mvi.MviState
import theme.LocalAppColors

class BottomNavItemsContent(
    private val selectedTab: BottomTab,
    private val onTabSelected: (BottomTab) -> Unit,
    private val state: MviState<out MessagesModel>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        for (tab in BottomTab.values()) {
            val selected = selectedTab == tab
            val selectedColor = LocalAppColors.current.primary
            val unselectedColor = LocalAppColors.current.tertiary
            // Keyed on both onTabSelected and tab, so the same click object is reused across
            // recompositions until either of them changes.
            val onClick = remember(onTabSelected, tab) { InvokeWithArgument(onTabSelected, tab) }
            rowScope.BottomNavigationItem(
                selected = selected,
                onClick = onClick,
                icon = { MessageStateContent(tab, selected, state) },
                label = { TitleTextContent(tab)() },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor
            )
        }
    }
}
