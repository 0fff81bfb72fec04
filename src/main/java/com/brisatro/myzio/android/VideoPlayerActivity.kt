/*
 * Plays a video whose URL arrives in the VIDEO_URL intent extra. onCreate wires the toolbar, the
 * close button and a VideoView with a MediaController. onStart shows the progress bar and loads
 * the video, onPrepared hides the bar and plays, and onStop stops playback. On every pause, the
 * position in whole seconds is saved as training progress if it beats the stored value, and an
 * analytics event with the URL and seconds is tracked. The action bar is hidden in landscape and
 * shown in portrait.
 */
package com.brisatro.myzio.android

import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.di.AnalyticsEvent
import shared.AnalyticsTracker
import shared.SettingKeys
import shared.TrainingProgressRepository

/**
 * Presents a video player overlay.
 */
class VideoPlayerActivity : AppCompatActivity(), KoinComponent {

    /**
     * Resolved lazily from Koin and first needed in onPause.
     */
    private val progressRepository: TrainingProgressRepository by lazy {
        get<TrainingProgressRepository>()
    }

    private val analyticsTracker: AnalyticsTracker by lazy {
        get<AnalyticsTracker>()
    }

    internal lateinit var progressBar: ProgressBar

    private lateinit var videoView: VideoView

    /**
     * Null when the intent lacks the extra; onStart then loads nothing, yet onPause still saves
     * progress and tracks the event.
     */
    private var videoUrl: String? = null

    private val logger by shared.logger(this, VideoPlayerActivity::class.java.name)

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        // Square or undefined orientations match neither branch and leave the action bar as it is.
        when (newConfig.orientation) {

            Configuration.ORIENTATION_LANDSCAPE -> {

                supportActionBar?.hide()
            }

            Configuration.ORIENTATION_PORTRAIT -> {

                supportActionBar?.show()
            }
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_player)

        val toolbar: Toolbar = findViewById(R.id.toolbar)!!

        setSupportActionBar(toolbar)

        supportActionBar?.let {

            it.setDisplayShowTitleEnabled(false)

            it.setDisplayHomeAsUpEnabled(false)
        }

        val closeButton: ImageView = findViewById(R.id.close_icon)!!

        closeButton.setOnClickListener(::onClose)

        // The also block runs whether or not the extra is present, so both views are always bound
        // before onStart or onPause uses them.
        videoUrl = intent.getStringExtra("VIDEO_URL").also {

            progressBar = findViewById(R.id.progress_bar)!!

            videoView = findViewById<VideoView>(R.id.video)!!.also {

                // Playback really begins in onPrepared, after the media has loaded.
                it.setOnPreparedListener(::onPrepared)

                val mediaController = MediaController(this)

                mediaController.setMediaPlayer(it)

                it.setMediaController(mediaController)
            }
        }
    }

    override fun onPause() {

        // Milliseconds are cut down to whole seconds, so a position of 12,900 ms gives 12.
        val seconds = videoView.currentPosition
            .toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.SECONDS).also {

                logger.i("Watched video for $it seconds")
            }

        progressRepository.apply {

            // The stored value is a high-water mark: with 40 stored, pausing at 25 s leaves 40,
            // while pausing at 55 s writes 55.
            val progress = seconds.toInt()

            // Only update if new progress is greater than the stored one
            if (progress > settings.getInt(SettingKeys.TRAINING_PROGRESS)) {

                settings.putInt(SettingKeys.TRAINING_PROGRESS, progress)
            }
        }

        // Tracked on every pause, including repeated pauses of the same video.
        analyticsTracker.track(

            AnalyticsEvent.ViewHelpVideo(videoUrl, seconds)
        )

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // This runs on each start, and after stopPlayback in onStop, returning here reloads the
        // video from the beginning.
        videoUrl?.let {

            progressBar.visibility = View.VISIBLE

            progressBar.animate()

            // Calling start before preparation only records the request; VideoView begins playing
            // once it is prepared.
            videoView.setVideoPath(it)

            videoView.start()
        }
    }

    override fun onStop() {

        // Releases the media player, so onStart must set the path again before anything can play.
        videoView.stopPlayback()

        super.onStop()
    }

    private fun onClose(

        @Suppress("UNUSED_PARAMETER")
        v: View
    ) {
        // The close icon acts like the back action and goes through the normal back handling.
        onBackPressed()
    }

    /**
     * Hides the progress bar and starts playback once the media is prepared.
     */
    private fun onPrepared(
        mp: MediaPlayer
    ) {
        progressBar.visibility = View.GONE

        progressBar.animate()

        videoView.start()
    }
}
