package com.lanvirix.android.snapcard.ui.onboarding

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.SetupScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher

// The first open walks through the onboarding slides (remote config's defaults), the
// pre-rating prompt on the last one and Play's review request, then goes on to the setup wizard;
// "Log in" opens the log-in screen.
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : SetupScreenTest() {

    /** From the launcher: the splash routes a first open to onboarding. */
    private fun firstOpen(): FragmentActivity {
        val splash = AppLauncher.open(AppLauncher.launcherIntent(app))
        waitUntil("the splash routes on") { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ONBOARDING, next.component!!.className)
        assertTrue(splash.isFinishing)
        return open(next)
    }

    private fun FragmentActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun slidesThenRatingPromptThenTheWizard() {
        val activity = firstOpen()
        val pager = activity.view<ViewPager>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.count)
        assertEquals("Your card, always with you", activity.text(R.id.tvTitle))
        assertEquals(activity.getString(R.string.text_continue), activity.text(R.id.btnContinue))

        repeat(3) { tap(activity.view(R.id.btnContinue)) }
        assertEquals(3, pager.currentItem)
        assertEquals("See what works", activity.text(R.id.tvTitle))
        assertEquals(activity.getString(R.string.onboarding_get_started), activity.text(R.id.btnContinue))

        // "Get started" on the last slide: the pre-rating prompt first (shown fewer times than the
        // remote default allows), and nothing started yet.
        tap(activity.view(R.id.btnContinue))
        val prompt = activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as DialogFragment
        assertNull(shadowOf(activity).peekNextStartedActivity())

        tap(prompt.requireView().findViewById(R.id.btnYes))
        waitUntil("the wizard opens") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SETUP, nextStarted(activity)!!.component!!.className)
        assertEquals(1, prefs.getInt("KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT", 0))
    }

    @Test
    fun aPromptAlreadyShownGoesStraightToTheWizard() {
        prefs.edit().putInt("KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT", 1).commit()
        val activity = firstOpen()
        repeat(4) { tap(activity.view(R.id.btnContinue)) }

        waitUntil("the wizard opens") { shadowOf(activity).peekNextStartedActivity() != null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment"))
        assertEquals(SETUP, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun logInOpensTheLogInScreen() {
        val activity = firstOpen()

        tap(activity.view(R.id.tvLogin))

        val auth = nextStarted(activity)!!
        assertEquals(AUTH, auth.component!!.className)
        assertTrue(auth.getBooleanExtra("is_login", false))
        assertTrue(auth.getBooleanExtra("open_from_onboarding", false))
    }
}
