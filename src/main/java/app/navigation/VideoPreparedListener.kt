/*
 * Hides the activity's progress bar once the media player reports the video is prepared to play.
 */
package app.navigation

import android.media.MediaPlayer
import android.view.View
import com.brisatro.myzio.android.VideoPlayerActivity

internal class VideoPreparedListener(
  private val activity: VideoPlayerActivity,
) : MediaPlayer.OnPreparedListener {
  override fun onPrepared(player: MediaPlayer) {
    activity.progressBar.visibility = View.GONE
  }
}
