/*
 * Opens the appearance screen from the fragment's host activity; requireActivity throws if the
 * fragment is detached.
 */
package app.setting.actions

import android.view.View
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

class AppearanceClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.requireActivity().startActivityWithDefaults(AppearanceActivity::class.java)
    }

}
