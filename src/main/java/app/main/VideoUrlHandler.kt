package app.main

import app.navigation.openVideoPlayer

class VideoUrlHandler(
    private val navController: f5.k_2
) : (String) -> Unit {

    /**
     * Forwards each URL to the video player destination.
     */
    override fun invoke(videoUrl: String) {
        navController.openVideoPlayer(videoUrl)
    }
}
