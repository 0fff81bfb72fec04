/*
 * Adds one lazy item per entry in the dashboard's videos, each a VideoCard sharing onVideoClick;
 * an empty list adds no items.
 */
package app.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.dashboard.DashboardAvailable
import app.dashboard.VideoDetails

class VideoListRowContent(val videoList: DashboardAvailable, val onVideoClick:(VideoDetails)->Unit) : (LazyListScope) -> Unit  {
    override fun invoke(lazyRow: LazyListScope) {
        val videos = videoList.videos
        lazyRow.items(videos) { video ->
            VideoCard(card = video, onClick = onVideoClick)
        }
    }

}
