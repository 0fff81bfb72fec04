/*
 * Starts the video player activity, naming its class as a string, with the given URL in the
 * VIDEO_URL extra.
 */
package app.register

import android.content.Intent

class VideoUrlOpener(private val host: androidx.navigation.NavHostController) : (String) -> Unit {
    override fun invoke(videoUrl: String) {
        // The navigation host's context is used both to resolve the class name and to start the
        // activity.
        host.context.startActivity(
            Intent().setClassName(host.context, "com.brisatro.myzio.android.VideoPlayerActivity")
                .putExtra("VIDEO_URL", videoUrl)
        )
    }
}
