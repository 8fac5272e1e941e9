package com.lanvirix.android.snapcard.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.card.ConfirmDialogFragment
import app.setting.actions.SettingFragment
import app.setting.actions.SettingHostFragment
import app.ui.main.StepType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user on the main screen's Settings tab, against the backend stand-in. */
abstract class SettingsFixture : SignedInFixture() {

    /** The manifest's providers, as at process start (FirebaseInitProvider sets up the FirebaseApp the phone sign-in asks for). */
    @org.junit.Before
    fun startProviders() = start.AppLauncher.startProviders(RuntimeEnvironment.getApplication())

    /**
     * A fresh process, as on a device: AppCompat's process-wide list of live activities loses the
     * ones earlier tests left (a night-mode switch would recreate them), and the mode is the default.
     */
    @org.junit.Before
    fun freshAppCompat() {
        androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** The app's way there: the main screen (as the splash opens it), then the Settings tab. */
    fun openSettingsTab(): Pair<MainActivity, SettingFragment> {
        createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", false)
        val activity = launchMain(intent)
        activity.binding.viewPager.currentItem = StepType.SETTING.ordinal
        var fragment: SettingFragment? = null
        waitUntil {
            fragment = (activity.getFragmentAt(StepType.SETTING.ordinal) as? SettingHostFragment)?.settingFragment
            fragment?.view != null
        }
        return activity to fragment!!
    }

    fun tap(view: View) {
        userTap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the confirm dialog shown on [manager]: the confirm button or the other one. */
    fun answerConfirm(manager: FragmentManager, confirm: Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = manager.findFragmentByTag(ConfirmDialogFragment::class.java.simpleName) as ConfirmDialogFragment
        tap(dialog.requireView().findViewById(if (confirm) R.id.btnConfirm else R.id.btnCancel))
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
