/*
 * Builds a click handler for video details that picks a destination from the content items.
 * Exactly one item of video content type opens the player with that item's URL. Anything else,
 * including an empty list, several items or one non-video item, goes to the video details route
 * instead.
 */
package app.main

import app.onboarding.ContentType

import androidx.navigation.NavController
import app.main.VideoDetailsDestination
import app.navigation.openVideoPlayer
import app.dashboard.VideoDetails

fun VideoDetailsHandler(navigator: NavController) =
    { videoDetails: VideoDetails ->
        videoDetails.videoContent.items.let { items ->
            // A lone video item opens straight in the player.
            if (items.size == 1 && items.first().contentType == ContentType.VIDEO) {
                // The size check is evaluated first, so first() is never reached on an empty list.
                navigator.openVideoPlayer(items.first().contentUrl)
            } else {
                // Every {type} placeholder in the route pattern is replaced by the enum constant
                // name of the video type.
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
