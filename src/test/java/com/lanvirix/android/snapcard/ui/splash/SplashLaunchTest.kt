package com.lanvirix.android.snapcard.ui.splash

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import start.AppLauncher

// The launch: the launcher's splash routes a fresh install to onboarding (recording the first-open
// time) and a user past the first open to the main screen.
@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {

    companion object {
        // Runs once the start is in the build (see build/excluded-sources.txt).
        @BeforeClass
        @JvmStatic
        fun startInBuild() = assumeTrue(AppLauncher.missingClasses().isEmpty())
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(AppLauncher.PREFERENCES, Context.MODE_PRIVATE)

    private fun launch(): android.app.Activity {
        AppLauncher.startProviders(app)
        val splash = AppLauncher.open(AppLauncher.launcherIntent(app))
        assertEquals("com.lanvirix.android.snapcard.ui.splash.SplashActivity", splash.javaClass.name)
        assertTrue("the splash routes on", AppLauncher.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun freshInstallGoesToOnboardingAndRecordsTheFirstOpen() {
        val before = System.currentTimeMillis()
        launch()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity", next.component?.className)
        val firstOpen = prefs.getLong("KEY_TIME_FIRST_OPEN_APP", 0L)
        assertTrue(firstOpen in before..System.currentTimeMillis())
        // No store here: the purchase restore answers unpaid.
        assertEquals(false, PaywallState.Companion.getInstance()?.enabled)
    }

    @Test
    fun laterOpenGoesToMainFromSplash() {
        // What sign-in writes once the first open is over (AuthViewModel.clearFirstTimeFlag).
        prefs.edit().putBoolean("KEY_FIRST_TIME_OPEN_APP", false).commit()
        launch()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.lanvirix.android.snapcard.ui.main.MainActivity", next.component?.className)
        assertTrue(next.getBooleanExtra("is_open_from_splash", false))
        assertEquals(0L, prefs.getLong("KEY_TIME_FIRST_OPEN_APP", 0L))
    }
}
