/*
 * Draws one symptom item as a menu button whose label, icon and selected look come from that item.
 * Clicks go to ToggleCopyCallback, which is built from the callback and the item.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import com.brisatro.myzio.android.common.iconPainter
import components.MenuButton
import provider.asString
import symptom.SymptomItem

@Composable
internal fun MenuItemsContent(
    menuItem: SymptomItem,
    onMenuItemClick: (SymptomItem) -> Unit
) {
    MenuButton(
        label = menuItem.label.asString(),
        icon = iconPainter(menuItem.icon),
        selected = menuItem.selected,
        onClick = ToggleCopyCallback(onMenuItemClick, menuItem)
    )
}
