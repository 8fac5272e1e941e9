/*
 * Turns incoming Firebase Cloud Messaging traffic into local notifications and stores refreshed
 * tokens. Two paths reach sendNotification. handleIntent first cancels active notifications tagged
 * "FCM-Notification", then forwards the title and body from the raw intent extras when a title is
 * present. onMessageReceived prefers the data payload over the notification payload.
 * sendNotification sets the notification status flag on the main thread, builds an intent into
 * MainActivity and posts on the "Default" channel under a fixed id. onNewToken writes the token to
 * the injected preferences.
 */
package com.lanvirix.android.snapcard.service

import app.analytics.AstraAnalytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.insights.notification.NotificationStatusLiveData
import app.network3.AppPreferences

@AndroidEntryPoint
class FirebaseMessageService : Hilt_FirebaseMessageService() {

    /**
     * Hilt fills this during the service's onCreate, so reading it any earlier throws.
     */
    @Inject
    lateinit var localRepository: AppPreferences

    /**
     * Uses the main dispatcher so the status update in sendNotification runs on the main thread.
     */
    private val scope =
        CoroutineScope(
            Dispatchers.Main
        )

    private fun sendNotification(title: String?, body: String?) {
        // This only queues the update; the notification is built without waiting for it.
        scope.launch {
            NotificationStatusLiveData.getInstance().value = true
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("is_open_from_splash", true)
        intent.putExtra("new_contact", true)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP reuses an
        // existing MainActivity instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_IMMUTABLE is required when targeting Android 12 or higher.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(
            this, "Default"
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setColor(resources.getColor(R.color.colorNeutral1))
            .setContentIntent(pendingIntent)

        // This local refers to the service itself and shadows the inherited applicationContext.
        val applicationContext: Context = this
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The id must match "Default" given to the builder; creating an existing channel again
        // leaves its importance unchanged.
        val channel = NotificationChannel(
            "Default",
            "Default channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)

        // A fixed id of 0 with no tag means each new notification replaces the previous one.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun handleIntent(intent: Intent?) {
        // The library's normal dispatch, which can call onMessageReceived, runs before the extras
        // are read here.
        super.handleIntent(intent)
        val notifyManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val currentNotifications = notifyManager.activeNotifications
        if (currentNotifications?.isNotEmpty() == true) {
            currentNotifications.forEach { mItem ->
                if (mItem.tag?.contains("FCM-Notification") == true) {
                    notifyManager.cancel(mItem.tag, mItem.id)
                }
            }
        }
        val notificationTitle = intent?.extras?.getString("gcm.notification.title")
        val notificationBody = intent?.extras?.getString("gcm.notification.body")
        // A body with no title posts nothing on this path.
        if (notificationTitle != null) {
            AstraAnalytics.create(this)?.analytics?.logEvent(
                "fba_astra_exchange_success",
                Bundle()
            )
            sendNotification(notificationTitle, notificationBody)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        remoteMessage.toString()
        remoteMessage.data["type"]
        val data = remoteMessage.data
        // For example, data {"title":"Hi"} with a notification title of "Hello" yields "Hi". If
        // both are null, a null title is shown.
        val notificationTitle = data["title"] ?: remoteMessage.notification?.title
        val notificationBody = data["body"] ?: remoteMessage.notification?.body
        sendNotification(notificationTitle, notificationBody)
    }

    override fun onNewToken(token: String) {
        val editor: SharedPreferences.Editor =
            localRepository.sharedPreferences.edit()
        // commit writes synchronously on this thread before returning.
        editor.putString("KEY_FCM_TOKEN", token).commit()
    }

}
