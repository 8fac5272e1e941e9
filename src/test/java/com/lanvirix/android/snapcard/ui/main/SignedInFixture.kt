package com.lanvirix.android.snapcard.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubserver.CardServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A user signed in on the stand-in backend (127.0.0.1), with the session stored where the app
 * reads it, so the main screen opens on this user's cards.
 */
abstract class SignedInFixture {

    lateinit var server: CardServer
    lateinit var userId: String
    lateinit var accessToken: String

    @Before
    fun signIn() {
        // The current card is a process-wide LiveData; a fresh app process starts without one.
        app.card.change.CardChangeStatusLiveData::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, app.card.change.CardChangeStatusLiveData())
        server = CardServer().start()
        System.setProperty("snapcard.api.url", server.baseUrl)
        userId = server.createUser(email = "jane@example.com", name = "Jane").get("_id").asString
        val (access, refresh) = server.issueTokens(userId)
        accessToken = access
        prefs().edit()
            .putString("KEY_ACCESS_TOKEN", access)
            .putString("KEY_REFRESH_TOKEN", refresh)
            .putString("KEY_USER_ID", userId)
            .putBoolean("KEY_FIRST_TIME_OPEN_APP", false)
            // The guide tour has been seen; the tour's own test clears this.
            .putBoolean("KEY_SHOW_GUIDE_TOUR", true)
            .commit()
        // The device's ANDROID_ID, which every device has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("snapcard.api.url")
    }

    fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.lanvirix.android.snapcard_preferences", Context.MODE_PRIVATE)

    /** Sends [body] to the backend as the signed-in user; the answer's data. */
    fun call(method: String, path: String, body: String? = null): JsonObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $accessToken")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Creates a card of the user's (POST cards); its id. */
    fun createCard(json: String): String = call("POST", "cards", json).getAsJsonObject("data").get("_id").asString

    /** The card as the backend now holds it. */
    fun card(id: String): JsonObject? = server.cards[id]

    /** Runs the main looper until [condition] holds; requests answer on OkHttp's threads. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** Taps [view] a second on, as a user does: the app's debounced views drop taps within 1 s of their last. */
    fun userTap(view: android.view.View): Boolean {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        return view.performClick()
    }

    private val launched = ArrayList<ActivityController<*>>()

    /** Creates, starts and resumes the main screen for [intent]; destroyed after the test, as a device does. */
    fun launchMain(intent: android.content.Intent): MainActivity = launch(MainActivity::class.java, intent)

    /** Creates, starts and resumes [type] for [intent]; destroyed after the test (AppCompat keeps its live activities process-wide). */
    fun <T : android.app.Activity> launch(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()

    @After
    fun destroyActivities() {
        // What the test's last step posted (a snackbar's entrance) runs while this test's app is alive.
        shadowOf(Looper.getMainLooper()).idle()
        launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        launched.clear()
        shadowOf(Looper.getMainLooper()).idle()
        // FileProvider keeps each authority's roots for the process; each test's app has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Taps [view] as a user would, a moment after the last tap: the app's debounced listeners
     * ignore taps within a second of the previous one, and Robolectric's clock starts near zero.
     */
    fun click(view: android.view.View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs [block] with the remote-config defaults in force, as the splash leaves them
     * (res/xml/remote_config_defaults.xml); a test that opens a screen by its own intent skips
     * the splash. The config held before is put back afterwards.
     */
    fun <T> withRemoteConfigDefaults(block: () -> T): T {
        val defaults = HashMap<String, String>()
        val xml = RuntimeEnvironment.getApplication().resources.getXml(com.lanvirix.android.snapcard.R.xml.remote_config_defaults)
        var key: String? = null
        while (xml.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            if (xml.eventType != org.xmlpull.v1.XmlPullParser.START_TAG) continue
            when (xml.name) {
                "key" -> key = xml.nextText()
                "value" -> defaults[key!!] = xml.nextText()
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // Firebase's own start-up (its manifest provider) doesn't run under Robolectric.
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(
                context,
                com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build(),
            )
        }
        val appConfig = app.config.AppConfig.getInstance()!!
        val before = appConfig.remoteConfig
        appConfig.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .also { it.setDefaultsAsync(defaults) }
        try {
            return block()
        } finally {
            appConfig.remoteConfig = before
        }
    }

    companion object {
        const val DEVICE_ID = "device-1"
    }
}
