/*
 * Checks what BrisaTro does on start when Robolectric runs it as the Application. It must create
 * the notification channel named from resources at default importance, and create the database
 * file containing a diary table. It must also set the splash_screen_required preference, register
 * its own NetworkStateReceiver for connectivity changes alongside the manifest's, and set
 * appContext to itself.
 */
package com.evtabex.brisatro

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.receivers.NetworkStateReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class)
class BrisaTroTest {

    @Test
    fun startUpCreatesChannelDatabaseAndNetworkReceiver() {
        // Robolectric has already created the configured Application and run its onCreate, so the
        // test only reads what start-up left behind.
        val app = RuntimeEnvironment.getApplication() as BrisaTro

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(app.getString(R.string.notification_channel_id))
        assertNotNull(channel)
        assertEquals(app.getString(R.string.notification_channel_name), channel.name.toString())
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)

        assertTrue(app.getDatabasePath("com.example.cardio.android-1.6.1").exists())
        // Looks up a table named diary in sqlite_master; moveToFirst is true only if such a row
        // exists. use closes the cursor afterwards.
        app.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("diary")).use {
            assertTrue(it.moveToFirst())
        }

        assertTrue(PreferenceStore.getBoolean("splash_screen_required"))

        // The manifest's receiver and the one BrisaTro registers.
        val receivers = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is NetworkStateReceiver }
        // Exactly two registrations are expected, so a second registration made by BrisaTro itself
        // would fail this count.
        assertEquals(2, receivers.size)
        assertTrue(receivers.all { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })
        assertEquals(app, BrisaTro.appContext)
    }
}
