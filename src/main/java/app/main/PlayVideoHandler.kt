/*
 * Adapts a NavController into a String callback that passes each video URL to openVideoPlayer.
 */
package app.main

import androidx.navigation.NavController

import app.navigation.openVideoPlayer

class PlayVideoHandler(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(videoUrl: String) {
        navController.openVideoPlayer(videoUrl)
    }
}
