/*
 * Lays out the dashboard's videos as a horizontally scrolling row, using width as dp padding at
 * both ends and 20dp between cards.
 */
package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardAvailable
import app.dashboard.VideoDetails

class VideoItemContent(
    val width: Float, private val dashboard: DashboardAvailable,
    val onVideoClick: (VideoDetails) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // rememberLazyListState keeps the scroll position across recompositions; for example,
        // width 16f gives 16dp before the first card and after the last.
        LazyRow(
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = width.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            content = VideoListRowContent(dashboard, onVideoClick)
        )
    }
}
