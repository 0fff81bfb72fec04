/*
 * Lays out a two-column grid with a connectivity banner, a toolbar and one button per symptom
 * item. When an editable item is selected, a full-width entry for that item is added after the
 * buttons. Clicks and edits all go out through onMenuItemChanged, and the caller must pass back an
 * updated list for the selection to show. An extension scrolls the grid on by one viewport height.
 */
package app.symptoms2

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.common.rememberKeyboardState
import network.Banners
import app.di.ConnectivityMonitor
import org.koin.androidx.compose.get
import symptom.SymptomItem

@Composable
fun MenuList(
    title: String,
    menuItems: List<SymptomItem>,
    onMenuItemChanged: (SymptomItem) -> Unit,
    onBack: (() -> Unit)? = null,
    monitor: ConnectivityMonitor = get()
) {
    val listState = rememberLazyGridState()
    val keyboardState = rememberKeyboardState()
    // Throws NoSuchElementException if no item is editable. Because of remember, the first
    // composition's text is kept even after menuItems changes.
    val selectedKey = remember { mutableStateOf(menuItems.first { it.editable }.text) }
    val connectedState = monitor.isConnected.collectAsState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        item(span = DefaultItemFactory) {
            // The banner is shown only while the monitor reports no connection.
            if (!connectedState.value) Banners.ConnectionWarning()
        }

        item(span = EmptyItemFactory) {
            MenuToolbar(title, onBack)
        }

        items(menuItems) { menuItem ->
            MenuItemsContent(menuItem, onMenuItemChanged)
        }

        // Only the first item that is both editable and selected gets the extra entry; with none,
        // no entry is added.
        val selectedItem = menuItems.firstOrNull { it.editable && it.selected }
        selectedItem?.let { menuItem ->
            item(span = TwoCellSpan) {
                OtherSymptomItem(
                    callbackKey = selectedKey,
                    listState = listState,
                    keyboardState = keyboardState,
                    menuItemChanged = onMenuItemChanged,
                    symptomItem = menuItem
                )
            }
        }
    }
}

// Scrolls the grid onward by one viewport height
suspend fun LazyGridState.scrollToSelectedItem() {
    // Scrolls by the viewport height in pixels, so a zero-height viewport does not move the grid.
    scrollBy(layoutInfo.viewportSize.height.toFloat())
}
