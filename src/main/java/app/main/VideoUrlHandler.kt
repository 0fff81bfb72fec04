/*
 * Passes each video URL to the NavController's openVideoPlayer, exactly as PlayVideoHandler does.
 */
package app.main

import androidx.navigation.NavController

import app.navigation.openVideoPlayer

class VideoUrlHandler(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(videoUrl: String) {
        navController.openVideoPlayer(videoUrl)
    }
}
