package com.brisatro.myzio.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import app.di.AppSettings
import app.di.Navigator
import app.di.SecurePreferencesDefinition
import app.stubs.InMemoryAndroidKeyStore
import co.touchlab.kermit.Logger
import com.brisatro.myzio.android.common.NoOpAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.SettingKeys
import shared.TrainingProgressRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class VideoPlayerActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun playsTheGivenUrlKeepsTheWatchedSecondsOnPauseAndClosesWithTheCloseIcon() {
        InMemoryAndroidKeyStore.install()
        val context: Context = ApplicationProvider.getApplicationContext()
        val koin = startKoin {
            modules(module {
                single<Context> { context }
                single(definition = SecurePreferencesDefinition)
                single { TrainingProgressRepository(get()) }
                single<Navigator> { NoOpAnalytics() }
                factory<Logger> { (tag: String) -> Logger.withTag(tag) }
            })
        }.koin
        val url = "https://videos.app.example/at/he/getting_started/intro/intro.m3u8"
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_URL", url)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        val video = activity.findViewById<VideoView>(R.id.video)!!
        assertEquals(url, shadowOf(video).videoPath)

        video.seekTo(90_500)
        controller.pause()
        assertEquals(90, koin.get<AppSettings>().getInt(SettingKeys.TRAINING_PROGRESS))

        activity.findViewById<View>(R.id.close_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
