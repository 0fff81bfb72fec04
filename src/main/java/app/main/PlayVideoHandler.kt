package app.main

import app.navigation.openVideoPlayer

class PlayVideoHandler(
    private val navController: f5.k_2
) : (String) -> Unit {

    /**
     * Same forwarding as VideoUrlHandler, used by the video player route.
     */
    override fun invoke(videoUrl: String) {
        navController.openVideoPlayer(videoUrl)
    }
}
