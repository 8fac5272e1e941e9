package com.lanvirix.android.snapcard.ui.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvirix.android.snapcard.R
import org.junit.After
import org.junit.Assert.fail
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSystemClock
import start.AppLauncher
import stubserver.CardServer
import java.time.Duration

/**
 * What the log-in screen tests share: the stand-in backend on 127.0.0.1 (the app reads its address
 * from snapcard.api.url when its network graph is first used), the app's preferences, and taps
 * that wait for the app's requests to come back. The screens are named by class name, so these
 * tests build while the screens are still left out of the build, and run once they are in it.
 */
abstract class AuthScreenTest {

    lateinit var server: CardServer

    val app: Application get() = RuntimeEnvironment.getApplication()

    val prefs: SharedPreferences
        get() = app.getSharedPreferences("com.lanvirix.android.snapcard_preferences", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = CardServer().start()
        System.setProperty("snapcard.api.url", server.baseUrl)
        // The manifest's providers, as at process start (FirebaseInitProvider: the FirebaseApp
        // that phone sign-in needs).
        AppLauncher.startProviders(app)
        // A device that is online: Robolectric's default network lacks the internet capability
        // that the screens' network check asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Robolectric's framework credential service (SDK 34+) never answers; without it Credential
        // Manager asks the provider the manifest names: the stand-in Google account.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("snapcard.api.url")
    }

    /** Runs the main looper until [done] holds, while the app's requests go to the server. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }

    /** A tap as a user makes it: the debounced listeners ignore taps within a second of another. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(view: EditText, text: String) {
        view.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The activity the app started last from [activity], or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun loginIntent(): Intent = Intent().setClassName(app, AUTH)
        .putExtra("open_from_onboarding", true)
        .putExtra("is_login", true)

    /** Creates, starts and resumes the activity [intent] names. */
    fun open(intent: Intent): FragmentActivity = AppLauncher.open(intent) as FragmentActivity

    /** The screen on top of the activity's fragment container. */
    fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.contentFrame) ?: supportFragmentManager.findFragmentById(R.id.frContainer)

    fun FragmentActivity.screenName(): String? = screen()?.javaClass?.simpleName

    /** The class name of the activity the app started last from [activity]. */
    fun startedName(activity: Activity): String? = nextStarted(activity)?.component?.className

    /** Stores a session of [userId] issued by the server, as a finished log-in leaves it. */
    fun signIn(userId: String): Pair<String, String> {
        val (access, refresh) = server.issueTokens(userId)
        prefs.edit().putString("KEY_ACCESS_TOKEN", access).putString("KEY_REFRESH_TOKEN", refresh)
            .putString("KEY_USER_ID", userId).commit()
        return access to refresh
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun screensInBuild() = assumeTrue(
            SCREENS.filter { runCatching { Class.forName(it, false, AuthScreenTest::class.java.classLoader) }.isFailure }.isEmpty()
        )

        const val AUTH = "com.lanvirix.android.snapcard.ui.auth.AuthActivity"
        const val WEB = "com.lanvirix.android.snapcard.ui.web.WebActivity"
        const val PERMISSION = "com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity"
        const val PAYWALL = "com.lanvirix.android.snapcard.ui.paywall.PaywallActivity"
        const val MAIN = "com.lanvirix.android.snapcard.ui.main.MainActivity"

        /** The log-in screens and the classes they start. */
        val SCREENS = listOf(
            "com.lanvirix.android.snapcard.App", AUTH, WEB, PERMISSION,
            "com.lanvirix.android.snapcard.ui.auth.LoginFragment",
            "com.lanvirix.android.snapcard.ui.auth.AccountFragment",
            "com.lanvirix.android.snapcard.ui.auth.PhoneFragment",
            "com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment",
            "app.auth.flow.EmailOtpFragment",
            "app.auth.flow.ErrorLoginFragment",
            "app.auth.flow.SelectCountryDialogFragment",
        )
    }
}
