package app.navigation

import android.content.Intent
import androidx.navigation.NavController
import com.brisatro.myzio.android.VideoPlayerActivity

// The same function as openVideoPlayer in AppNavigationKt.kt, for the home screens while that file
// is not in the build; leave this file out once AppNavigationKt.kt is in.

/**
 * Opens a separate activity instead of a navigation destination. The URL travels as the
 * "VIDEO_URL" extra.
 */
public fun NavController.openVideoPlayer(videoUrl: String) {
  val context = this.context
  context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_URL", videoUrl))
}
