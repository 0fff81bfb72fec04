/*
 * Starts VideoPlayerActivity with a VIDEO_URL extra and checks three things: the VideoView is
 * given that path, pausing stores the position in whole seconds under TRAINING_PROGRESS, and the
 * close icon finishes the activity.
 */
package com.brisatro.myzio.android

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import app.AppTestSupport
import app.di.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.SettingKeys

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun playsTheGivenUrlKeepsTheWatchedSecondsOnPauseAndClosesWithTheCloseIcon() {
        // AppTestSupport.online returns the Koin instance that the saved progress is read from
        // later.
        val koin = AppTestSupport.online()
        val context: Context = ApplicationProvider.getApplicationContext()
        val url = "https://videos.app.example/at/he/getting_started/intro/intro.m3u8"
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_URL", url)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        val video = activity.findViewById<VideoView>(R.id.video)!!
        assertEquals(url, shadowOf(video).videoPath)

        // 90_500 ms is saved as 90, so the half second is dropped rather than rounded up to 91.
        video.seekTo(90_500)
        // Pausing through the controller runs the activity's onPause, which is where the position
        // has to be saved for the next assertion.
        controller.pause()
        assertEquals(90, koin.get<AppSettings>().getInt(SettingKeys.TRAINING_PROGRESS))

        activity.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
