package com.lanvirix.android.snapcard.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.insights.notification.NotificationStatusLiveData
import app.ui.main.StepType
import com.google.firebase.messaging.RemoteMessage
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Push (J12): FCM hands the service a new token and a message; the token is stored and the main
// screen registers it with the backend; the message posts a notification that opens the Network
// tab and tells the tabs a notification came in.
@RunWith(RobolectricTestRunner::class)
class FirebaseMessageServiceTest : SignedInFixture() {

    /** The service as the system starts it: created, so the app's graph injects its repository. */
    private fun service(): FirebaseMessageService =
        Robolectric.buildService(FirebaseMessageService::class.java).create().get()

    /** The status lives as long as the process; the next test's app starts without one. */
    @After
    fun forgetTheStatus() {
        NotificationStatusLiveData::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aNewTokenIsStoredAndTheMainScreenRegistersIt() {
        createCard("""{"name":"Work"}""")
        service().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", prefs().getString("KEY_FCM_TOKEN", null))

        launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("is_open_from_splash", true))
        waitUntil { server.deviceTokens[DEVICE_ID]?.get("token")?.asString == "fcm-token-2" }
    }

    @Test
    fun aMessagePostsANotificationThatOpensTheNetworkTab() {
        createCard("""{"name":"Work"}""")
        NotificationStatusLiveData.getInstance().value = false
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("title", "New contact")
            .addData("body", "John saved your card")
            .build()
        service().onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New contact", shadowOf(notification).contentTitle)
        assertEquals("John saved your card", shadowOf(notification).contentText)
        assertEquals(true, NotificationStatusLiveData.getInstance().value)

        // The user taps it: the main screen opens on the Network tab.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val main = launchMain(tap)
        assertEquals(StepType.NETWORK.ordinal, main.binding.viewPager.currentItem)
    }
}
