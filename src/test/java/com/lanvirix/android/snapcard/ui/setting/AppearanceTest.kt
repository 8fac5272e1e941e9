/*
 * Exercises AppearanceActivity's two lists: the theme rows and the app-icon rows. `row` forces a
 * layout so the RecyclerView binds its rows, then hands back one holder to tap. Theme taps are
 * checked on `KEY_MODE` and on AppCompat's process-wide default night mode. Icon taps go through
 * the confirm dialog and are checked on `KEY_APP_ICON_SELECTED`, on the enabled state of the
 * matching launcher alias, and on a freshly opened screen's view model.
 */
package com.lanvirix.android.snapcard.ui.setting

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.ui.appearance.AppIconAdapter
import app.model.IconOption
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Appearance (the Settings row that opens it is covered by SettingTabTest):
// the theme mode is stored under KEY_MODE and applied at once; a confirmed app icon switches the
// launcher alias and is stored under KEY_APP_ICON_SELECTED, which the screen reads next time.
@RunWith(RobolectricTestRunner::class)
class AppearanceTest : SettingsFixture() {

    private fun open(): AppearanceActivity = launch(AppearanceActivity::class.java)

    /**
     * Robolectric gives the list no size by itself. Measuring and laying it out at 1080×1920 makes
     * it bind visible rows, and `findViewHolderForAdapterPosition` returns null for any unbound
     * position, which the `!!` turns into a failure.
     */
    private fun row(activity: AppearanceActivity, list: Int, position: Int): RecyclerView.ViewHolder {
        val recycler = activity.findViewById<RecyclerView>(list)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun darkModeIsStoredAndApplied() {
        val activity = open()
        tap(row(activity, R.id.recyclerViewTheme, 2).itemView)   // SYSTEM, LIGHT, DARK
        assertEquals("Dark", prefs().getString("KEY_MODE", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Switching back to Light checks both values in the other direction, so a one-way write
        // would not pass.
        tap(row(activity, R.id.recyclerViewTheme, 1).itemView)
        assertEquals("Light", prefs().getString("KEY_MODE", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aConfirmedIconSwitchesTheLauncherAliasAndIsRemembered() {
        val activity = open()
        val holder = row(activity, R.id.recyclerViewAppIcon, 1) as AppIconAdapter.ViewHolder
        // Tapping the icon row only asks for confirmation. Nothing is stored until `answerConfirm`
        // presses a button.
        tap(holder.binding.editContainer)
        answerConfirm(activity.supportFragmentManager, confirm = true)

        assertEquals(1, prefs().getInt("KEY_APP_ICON_SELECTED", 0))
        // The alias's class name is built as the package name plus "." plus the `crsName` of
        // `IconOption` entry 1, matching the row tapped at position 1.
        val alias = ComponentName(activity, activity.packageName + "." + IconOption.entries[1].crsName)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(alias))
        // The next visit reads the stored choice.
        assertEquals(1, open().viewModel.selectedIconIndex)
    }

    @Test
    fun aDeclinedIconChangesNothing() {
        val activity = open()
        val holder = row(activity, R.id.recyclerViewAppIcon, 2) as AppIconAdapter.ViewHolder
        tap(holder.binding.editContainer)
        answerConfirm(activity.supportFragmentManager, confirm = false)
        // `getInt` defaults to 0 here, so this passes whether the key was never written or still
        // holds index 0.
        assertEquals(0, prefs().getInt("KEY_APP_ICON_SELECTED", 0))
    }

    @Test
    fun backReturnsOk() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        // Pressing back alone, with no change made, still finishes with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
