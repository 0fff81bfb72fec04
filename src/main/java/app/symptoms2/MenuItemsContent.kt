package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.common.iconPainter
import components.MenuButton
import symptom.SymptomItem

@Composable
internal fun MenuItemsContent(
    menuItem: SymptomItem,
    onMenuItemClick: (SymptomItem) -> Unit
) {
    MenuButton(
        label = stringResource(menuItem.labelRes),
        icon = iconPainter(menuItem.icon),
        selected = menuItem.selected,
        onClick = ToggleCopyCallback(onMenuItemClick, menuItem)
    )
}
