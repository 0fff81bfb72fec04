package app.symptoms2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.HistoryAvailable
import app.di.Banner

/**
 * Builds the list as a sticky header, at most one banner, then one row per history entry.
 */
class LazyColumnContent(
    private val symptomsPage: HistoryAvailable,
    private val onStartChanged: (Long) -> Unit,
    private val changedFlags: Int,
    private val onEndChanged: (Long) -> Unit,
) : (LazyListScope.() -> Unit) {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            // The header reads "Today" when the page has keys. Otherwise it shows the full month
            // name and four-digit year.
            val t = if (symptomsPage.hasKeys) {
                "Today"
            } else {
                // Uses the device clock and default locale when composed, so the month text
                // updates only on recomposition.
                java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy"))
            }
            Surface(elevation = 4.dp) {
                Text(
                    text = t,
                    style = AppTheme.typography.headline3,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                )
            }
        }
        val contentPadding = PaddingValues(horizontal = 16.dp)
        val banner = symptomsPage.banner
        // Error and Warning each add one item ahead of the rows; any other banner adds none.
        when (banner) {
            is Banner.Error -> {
                scope.item {
                    ErrorBanner(contentPadding)
                }
            }
            is Banner.Warning -> {
                scope.item {
                    WarningBanner(contentPadding)
                }
            }
            else -> {

            }
        }
        val items = symptomsPage.historyList
        // Keys must be unique within the list, because LazyColumn throws on duplicate keys.
        scope.items(
            count = items.size,
            key = ListItemKeyGetter(items, ItemIdSelector),
            contentType = ListItemGetter(items, NoContentType),
            itemContent = LazyItemsContent(
                items = items,
                contentPadding = contentPadding,
                onItemClick = onStartChanged,
                changedFlags = changedFlags,
                onItemSelect = onEndChanged,
            ),
        )
    }
}
