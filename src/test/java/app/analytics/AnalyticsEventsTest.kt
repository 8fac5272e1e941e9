package app.analytics

import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.SetupScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppLauncher

// Analytics: the splash hands the helper its Firebase Analytics; the screens then log the events
// they name through it (here the onboarding slide a user moves to).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsEventsTest : SetupScreenTest() {

    @Test
    fun movingToTheNextOnboardingSlideLogsItsView() {
        ShadowFirebaseAnalytics.events.clear()
        AppLauncher.open(AppLauncher.launcherIntent(app))
        waitUntil("the splash routes on") { shadowOf(app).peekNextStartedActivity() != null }
        val onboarding = open(shadowOf(app).nextStartedActivity)

        tap(onboarding.view(R.id.btnContinue))
        assertEquals(1, onboarding.view<ViewPager>(R.id.viewPager).currentItem)
        val (name, params) = ShadowFirebaseAnalytics.events.last()
        assertEquals("fba_astra_onboarding_view", name)
        assertEquals("ob_intro_2", params!!.getString("onboarding_condition"))
    }
}
