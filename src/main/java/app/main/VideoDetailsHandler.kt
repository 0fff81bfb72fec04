package app.main

import androidx.navigation.NavController
import app.main.VideoDetailsDestination
import app.navigation.openVideoPlayer
import app.dashboard.VideoDetails

private fun VideoDetailsHandler(navigator: NavController) =
    { videoDetails: VideoDetails ->
        videoDetails.videoContent.items.let { items ->
            // A lone item of content type 1 opens straight in the player.
            if (items.size == 1 && items.first().contentType == 1) {
                // Skips the details screen; the single item's contentUrl goes straight to the
                // player.
                navigator.openVideoPlayer(items.first().contentUrl)
            } else {
                // Zero items, several items, or one item of another type open details with {type}
                // set to videoType.name.
                navigator.navigate(
                    VideoDetailsDestination
                        .route
                        .replace(
                            oldValue = "{type}",
                            newValue = videoDetails.videoType.name
                        )
                )
            }
        }
    }
