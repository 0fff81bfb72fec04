package app.symptoms2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.history.HistoryListItem
import app.history.HistoryRowWithDevice
import app.history.ButtonPressDetails

/**
 * Renders one row per history entry. Symptom rows get selection callbacks, press details become
 * cards, and other entry types render nothing.
 */
class LazyItemsContent(
    private val items: List<HistoryListItem>,
    private val contentPadding: PaddingValues,
    private val onItemClick: (Long) -> Unit,
    changedFlags: Int,
    private val onItemSelect: (Long) -> Unit,
) : @Composable (LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (val rawItem = items[index]) {
            is HistoryRowWithDevice -> {
                val item = rawItem as HistoryRowWithDevice
                SymptomItem(
                    item = item,
                    onItemClick = remember(onItemClick) { { onItemClick(it) } },
                    onCurrentSelect = remember(onItemSelect) { { onItemSelect(it) } },
                    onPastSelect = remember(onItemClick) { { onItemClick(it) } },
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
}
