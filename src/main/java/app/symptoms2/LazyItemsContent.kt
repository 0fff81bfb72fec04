/*
 * Renders one history list entry at a given index, choosing the composable by the entry's runtime
 * type and wiring the caller's two callbacks to it.
 */
package app.symptoms2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.history.HistoryListItem
import app.history.HistoryRowWithDevice
import app.history.ButtonPressDetails

@Composable
fun LazyItemsContent(
    items: List<HistoryListItem>,
    contentPadding: PaddingValues,
    onItemClick: (Long) -> Unit,
    onItemSelect: (Long) -> Unit,
    index: Int,
) {
        // The index must be within items. A device history row becomes a SymptomItem, and button
        // press details become a PressDetailsCard. Any other item type renders nothing.
        when (val rawItem = items[index]) {
            is HistoryRowWithDevice -> {
                val item = rawItem as HistoryRowWithDevice
                SymptomItem(
                    symptomDetails = item,
                    onEditSymptom = remember(onItemClick) { { onItemClick(it) } },
                    onDeleteSymptom = remember(onItemSelect) { { onItemSelect(it) } },
                    onClick = remember(onItemClick) { { onItemClick(it) } },
                    modifier = Modifier.padding(contentPadding),
                )
            }

            is ButtonPressDetails -> {
                PressDetailsCard(
                    rawItem,
                    modifier = Modifier.padding(contentPadding),
                )
            }

            else -> {
            }
        }
}
