/*
 * Drives MainActivity under Robolectric against the backend that SignedInFixture starts for a
 * signed-in user. Each test first creates a card through the fixture's HTTP helper. It then builds
 * the activity with the local launch, which sets the is_open_from_splash extra and runs create,
 * start and resume. Requests answer on background threads, so checks on loaded data go through
 * waitUntil, which idles the main looper between tries. The tests read what the app writes either
 * from the fixture's shared preferences or from the server's in-memory maps.
 */
package com.lanvirix.android.snapcard.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.card.fragment.CardFragment
import app.card.fragment.HostFragment
import app.ui.main.StepType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The main hub (J11): five tabs, the Card tab first, the device registered once, the set-up
// steps loaded and saved, the after-sign-in paywall for an unpaid user, Back closing the app.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : SignedInFixture() {

    /**
     * Overloads the fixture's launch by parameters. fromSplash defaults to true, and only the
     * paywall test passes false to take the after-sign-in path.
     */
    private fun launch(fromSplash: Boolean = true): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", fromSplash)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * The Card page is a HostFragment that wraps the CardFragment. This is null until the pager
     * has created that page, so callers poll it inside waitUntil.
     */
    private fun cardTab(activity: MainActivity): CardFragment? =
        (activity.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment

    @Test
    fun opensOnTheCardTabAmongFiveTabs() {
        // The test later expects profileName, not the card's name "Work", in the Card tab's name
        // field.
        createCard("""{"name":"Work","profileName":"Jane Doe","jobTitle":"Designer","companyName":"Acme"}""")
        val activity = launch().get()

        assertEquals(5, activity.binding.tabLayout.tabCount)
        // Each title comes from the tab's custom view, so both order and text are compared against
        // the five string resources in pager order.
        val titles = (0 until 5).map {
            activity.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        assertEquals(
            listOf(R.string.tab_card, R.string.tab_network, R.string.tab_scan, R.string.tab_insight, R.string.tab_setting)
                .map { activity.getString(it) },
            titles,
        )
        // The pager index and getFragmentAt share StepType ordinals as page positions.
        assertEquals(StepType.CARD.ordinal, activity.binding.viewPager.currentItem)
        // The name appears only after the card is fetched over HTTP, so this polls rather than
        // asserting at once.
        waitUntil { cardTab(activity)?.binding?.tvName?.text?.toString() == "Jane Doe" }
    }

    @Test
    fun registersTheDeviceOnceWithTheStoredFcmToken() {
        createCard("""{"name":"Work"}""")
        // The app's device registration sends the FCM token it finds under this preference key.
        prefs().edit().putString("KEY_FCM_TOKEN", "fcm-token-1").commit()
        launch()
        // Registration counts as done once the app stores this flag. The server keys the token by
        // the device's ANDROID_ID, which the fixture set to DEVICE_ID.
        waitUntil { prefs().getBoolean("KEY_IS_REGISTER_DEVICE", false) }
        val token = server.deviceTokens.getValue(DEVICE_ID)
        assertEquals("fcm-token-1", token.get("token").asString)
        assertEquals(userId, token.get("user").asString)

        // Registered: the next start sends nothing.
        server.deviceTokens.clear()
        // A second start reads the flag, still true in the preferences. Waiting for the card gives
        // start-up requests time to run before the emptiness check.
        val second = launch().get()
        waitUntil { cardTab(second)?.card != null }
        assertTrue(server.deviceTokens.isEmpty())
    }

    @Test
    fun setUpStepsAreLoadedAndAMarkedStepIsSaved() {
        createCard("""{"name":"Work"}""")
        // Builds seven steps with ids 0 to 6. The test it < 2 marks only ids 0 and 1 complete, so
        // the first entry reads {"id":0,"isComplete":true} and two complete steps are expected
        // below.
        val steps = (0 until 7).joinToString(",") { """{"id":$it,"isComplete":${it < 2}}""" }
        // Seeding the metadata before launch means the activity loads it on start.
        call("POST", "userMetadata", """{"metadata":{"listStep":[$steps]}}""")
        val activity = launch().get()
        waitUntil { activity.stepList?.size == 7 }
        assertEquals(2, activity.stepList!!.count { it.isComplete == true })

        // Ids equal array positions here, so marking step 4 should flip the entry at index 4 of
        // the list the server stores under the user's id.
        activity.setStepAccount(4)
        waitUntil {
            server.userMetadata[userId]?.asJsonObject?.getAsJsonObject("metadata")
                ?.getAsJsonArray("listStep")?.get(4)?.asJsonObject?.get("isComplete")?.asBoolean == true
        }
    }

    @Test
    fun afterSignInAnUnpaidUserIsShownThePaywall() {
        createCard("""{"name":"Work"}""")
        val activity = launch(fromSplash = false).get()
        // The paywall is only recorded as a started intent. Peeking leaves the intent queued, so
        // the next line can take it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun fromTheSplashTheNotificationPermissionIsAsked() {
        createCard("""{"name":"Work"}""")
        val activity = launch(fromSplash = true).get()
        // Idles the looper so that work the activity posted after start-up has run before the
        // permission check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun backClosesTheApp() {
        createCard("""{"name":"Work"}""")
        val activity = launch().get()
        // Dispatching Back through the dispatcher runs the activity's registered callback. No
        // result is set, so the code stays RESULT_CANCELED.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
