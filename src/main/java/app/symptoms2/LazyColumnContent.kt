/*
 * Fills a lazy list for the symptom history page. It adds a sticky header with counts, at most one
 * banner item, and then one entry per history item. Each entry is drawn by LazyItemsContent, which
 * gets the whole list plus an index. The start and end callbacks are passed through to it as the
 * click and select handlers.
 */
package app.symptoms2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import app.history.HistoryAvailable
import app.history.HistoryBanner

class LazyColumnContent(
    private val symptomsPage: HistoryAvailable,
    private val onStartChanged: (Long) -> Unit,
    private val changedFlags: Int,
    private val onEndChanged: (Long) -> Unit,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // The header holds the symptom and button press counts.
        scope.stickyHeader {
            CountsHeader(symptomsPage.symptomCount, symptomsPage.buttonPressCount)
        }
        // The same horizontal padding is used for both banners and every history row, so they line
        // up.
        val contentPadding = PaddingValues(horizontal = 16.dp)
        val banner = symptomsPage.banner
        // A sync error or offline banner adds one item ahead of the rows; no banner adds none.
        when (banner) {
            HistoryBanner.SYNC_ERROR -> {
                scope.item {
                    ErrorBanner(contentPadding)
                }
            }
            HistoryBanner.OFFLINE -> {
                scope.item {
                    WarningBanner(contentPadding)
                }
            }
            else -> {

            }
        }
        // The list is read once, so the key, content-type and row lambdas all index the same list.
        val items = symptomsPage.historyList
        // Each entry's key comes from ItemIdSelector applied to its item. Its content type comes
        // from ListItemGetter, which applies NullProvider to the item at that index. The row
        // lambda gets only the index and looks the item up itself.
        scope.items(
            count = items.size,
            key = { ItemIdSelector(items[it]) },
            contentType = ListItemGetter(items, NullProvider),
        ) { index ->
            LazyItemsContent(
                items = items,
                contentPadding = contentPadding,
                onItemClick = onStartChanged,
                onItemSelect = onEndChanged,
                index = index,
            )
        }
    }
}
