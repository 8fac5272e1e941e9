package com.lanvirix.android.snapcard.ui.setup

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.AuthScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.content.Intent

/**
 * What the onboarding, wizard and sign-up tests share beyond the log-in tests' helpers: the
 * wizard's screens by class name (so these tests build while the screens are still left out) and
 * a walk through the wizard's four steps as a user makes it.
 */
abstract class SetupScreenTest : AuthScreenTest() {

    /** The device is online: its active network has internet (sign-up checks before each request). */
    @Before
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A fresh install has not paid (the premium flag lives as long as the process).
        com.lanvirix.android.snapcard.ui.paywall.PaywallState.Companion.getInstance()!!.enabled = false
    }

    fun setupIntent(): Intent = Intent().setClassName(app, SETUP)

    /** The wizard's page (step) now shown. */
    fun FragmentActivity.step(): Int = view<ViewPager>(R.id.viewPager).currentItem

    /** The view [id] on the wizard's page [position] (the pager's pages live in the activity's fragment manager). */
    fun <T : android.view.View> FragmentActivity.onStep(position: Int, id: Int): T =
        supportFragmentManager.fragments.first { it.javaClass.simpleName == STEPS[position] }.requireView().findViewById(id)

    /**
     * The view [id] on the screen shown over the wizard (sign-up and what follows it): the
     * wizard's pages stay below it with their own Continue buttons.
     */
    fun <T : android.view.View> FragmentActivity.onScreen(id: Int): T = screen()!!.requireView().findViewById(id)

    /** Name, job and company, the recommended social icons, and the server's theme [themeTile] (0 is "create your own"). */
    fun walkWizard(activity: FragmentActivity, name: String, job: String, company: String, themeTile: Int) {
        assertEquals(0, activity.step())
        type(activity.onStep(0, R.id.edtName), name)
        tap(activity.onStep(0, R.id.btnContinue))
        waitUntil("the job step shows") { activity.step() == 1 }

        type(activity.onStep<EditText>(1, R.id.edtJobTitle), job)
        type(activity.onStep<EditText>(1, R.id.edtCompany), company)
        tap(activity.onStep(1, R.id.btnContinue))
        waitUntil("the social step shows") { activity.step() == 2 }

        val icons = activity.onStep<RecyclerView>(2, R.id.recyclerviewSocialIcon)
        waitUntil("the recommended icons show") { (icons.adapter?.itemCount ?: 0) >= 3 }
        tap(activity.onStep(2, R.id.btnContinue))
        waitUntil("the template step shows") { activity.step() == 3 }

        val templates = activity.onStep<RecyclerView>(3, R.id.recyclerviewTemplate)
        waitUntil("the server's themes show") {
            (templates.adapter?.itemCount ?: 0) > server.themes.size && templates.findViewHolderForAdapterPosition(themeTile) != null
        }
        tap(templates.findViewHolderForAdapterPosition(themeTile)!!.itemView)
        tap(activity.onStep(3, R.id.btnContinue))
        waitUntil("sign-up shows") { activity.screenName() == "SignUpFragment" }
    }

    companion object {
        const val ONBOARDING = "com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity"
        const val SETUP = "com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity"

        /** The wizard's pages, in order. */
        val STEPS = listOf("SetupNameFragment", "SetupJobFragment", "SocialIconFragment", "SetupTemplateFragment")

        /** The onboarding, wizard and sign-up screens and the classes they start. */
        val SETUP_SCREENS = listOf(
            ONBOARDING, SETUP, AUTH, PAYWALL, PERMISSION,
            "app.onboarding.OnboardingFragment", "app.enjoy.dialog.RatingDialogFragment",
            "app.setup2.SetupNameFragment", "app.setup2.SetupJobFragment",
            "com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment",
            "app.setup.template.SetupTemplateFragment", "app.signup.SignUpFragment",
            "app.signup.OtpSignUpFragment", "app.signup.SignUpErrorFragment",
        )

        @BeforeClass
        @JvmStatic
        fun setupScreensInBuild() = assumeTrue(
            SETUP_SCREENS.all { runCatching { Class.forName(it, false, SetupScreenTest::class.java.classLoader) }.isSuccess }
        )
    }
}
