/*
 * Receives Firebase Cloud Messaging pushes and token updates. When the system allows
 * notifications, each incoming message starts a background refresh of notification messages and
 * posts a local notification. The notification's title and text come from the message data: the
 * prefixed keys are tried first, then the plain title and body keys. Tapping the notification
 * opens a view intent for the messages page. A new token is saved in settings and then dispatched
 * as RegisterToken to the AccountStore. Koin supplies the dependencies lazily, and onDestroy
 * cancels the supervisor job that owns all background work.
 */
package com.brisatro.myzio.android

import account.AccountStore
import account.RegisterToken
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notifications.NotificationRepository
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import shared.SettingKeys
import shared.TokenService

class PushMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * A SupervisorJob means one failing launched coroutine cancels neither the scope nor its
     * siblings.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Resolved from Koin on first use rather than when the service is constructed.
     */
    private val tokenService by lazy {
        get<TokenService>()
    }

    private val notificationRepository by lazy {
        get<NotificationRepository>()
    }

    private val logger by shared.logger(
        this, PushMessagingService::class.simpleName!!
    )

    override fun onMessageReceived(notification: RemoteMessage) {

        logger.i("onMessageReceived(notification content: ${notification.data})")

        // With notifications disabled for the app, nothing is refreshed or posted and the message
        // is only logged.
        val notificationsEnabled = NotificationManagerCompat
            .from(this)
            .areNotificationsEnabled()

        if (notificationsEnabled) {

            val remoteMessage = notification.data

            // Fire-and-forget on the IO scope: it runs alongside building the notification, and
            // its result isn't used here.
            scope.launch { notificationRepository.getNotificationMessages() }

            // An absent or empty prefixed title falls back to the plain key, and the title may
            // still end up null.
            var title = remoteMessage["pinpoint.notification.title"]
            if (title.isNullOrEmpty()) {
                title = notification.data["title"]
            }

            // The body follows the same fallback rule; the result is also reused for the expanded
            // big-text style.
            var text = remoteMessage["pinpoint.notification.body"]
            if (text.isNullOrEmpty()) {
                text = notification.data["body"]
            }

            val notificationIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.app.example/main/MESSAGES")
            ).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )

            // FLAG_IMMUTABLE is required for PendingIntents on apps targeting Android 12 and
            // later.
            val contentIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = "fcm_default_channel"

            val channelName = "My Zio 2.0"

            val mNotifyManager = NotificationManagerCompat.from(this)

            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Creating a channel whose id already exists changes only its name and description, so
            // the user's own channel settings survive repeated calls.
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)

            // The vibration pattern alternates waits and buzzes: wait 1 s, buzz 1 s, wait 1 s,
            // buzz 1 s, wait 1 s. On Android 8 and later, the channel's settings govern sound and
            // vibration.
            val mBuilder = NotificationCompat
                .Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.logo_indigo_56dp)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setOnlyAlertOnce(true)
                .setContentIntent(contentIntent)

            // Big-text style shows the full body when the notification is expanded instead of a
            // single truncated line.
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(text)

            mBuilder.setStyle(bigTextStyle)

            @Suppress("UnsafeOptInUsageError")
            mNotifyManager.createNotificationChannel(
                notificationChannel
            )

            // The id is the current millisecond time truncated to Int, so separate messages get
            // different ids and stack rather than replace each other. For example, two messages
            // one second apart get ids that differ by 1000.
            mNotifyManager.notify(

                System.currentTimeMillis().toInt(), mBuilder.build()
            )
        }
    }

    override fun onNewToken(token: String) {

        logger.i("onNewToken()")

        // The token is saved under SettingKeys.TOKEN before registration is attempted.
        tokenService.settings.putString(SettingKeys.TOKEN, token)

        // Sends it to the server for the signed-in patient; signed out, RegisterToken fails without a call.
        get<AccountStore>().dispatch(RegisterToken(token))
    }

    override fun onDestroy() {

        super.onDestroy()

        // Cancelling the job also cancels any message refresh still running on the scope.
        job.cancel()
    }
}
