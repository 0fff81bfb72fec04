package app.register

import android.content.Intent
import com.brisatro.myzio.android.VideoPlayerActivity

/**
 * Hands a video URL to VideoPlayerActivity under the "VIDEO_URL" extra.
 */
class VideoUrlOpener(private val host: f5.y_2) : (String) -> Unit {
    override fun invoke(videoUrl: String) {
        host.a.startActivity(
            Intent(host.a, VideoPlayerActivity::class.java)
                .putExtra("VIDEO_URL", videoUrl)
        )
    }
}
