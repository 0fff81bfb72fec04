/*
 * Checks that a push received by PushMessagingService posts one notification on its channel, with
 * the push's title and body and a tap that opens the messages link. It also checks the push starts
 * exactly one message load. The init block replaces MessageExecutor in the running Koin graph with
 * one whose source counts getMessages calls. The test polls the main looper until that count moves
 * or 5 seconds pass.
 */
package com.brisatro.myzio.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.stubs.InMemoryAndroidKeyStore
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import message.MessageExecutor
import message.MessageSource
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Incremented on each getMessages call and read after the push to count the loads it started.
     */
    private var loads = 0

    init {
        InMemoryAndroidKeyStore.install()
        // The app's graph, its message source replaced by one that counts the loads the push starts.
        GlobalContext.get().loadModules(listOf(module {
            single {
                MessageExecutor(object : MessageSource {
                    // The count rises when getMessages is called, not when the returned empty flow
                    // is collected.
                    override fun getMessages(): Flow<MviEvent<*>> = emptyFlow<MviEvent<*>>().also { loads++ }
                    override fun confirmMessage(messageId: String): Flow<MviEvent<*>> = emptyFlow()
                })
            }
        }), allowOverride = true)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun pushShowsANotificationThatOpensMessages() {
        // create() runs the service's onCreate; the test then calls onMessageReceived directly, as
        // a push delivery would.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").addData("title", "Hi").addData("body", "There").build())

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fcm_default_channel", notification.channelId)
        assertEquals("My Zio 2.0", manager.getNotificationChannel("fcm_default_channel").name)
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("There", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The saved Intent behind the notification's content intent carries the link that opens
        // the messages screen.
        assertEquals(Uri.parse("https://www.app.example/main/MESSAGES"), shadowOf(notification.contentIntent).savedIntent.data)
        // The load starts asynchronously, so the loop idles the looper every 10 ms for up to 5
        // seconds. The assertion then demands exactly one load, not at least one.
        val deadline = System.currentTimeMillis() + 5_000
        while (loads == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, loads)
    }
}
