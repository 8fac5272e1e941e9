/*
 * Launches the detail insight screen for a result through the fragment's picker launcher, with
 * OpenNotificationExtras as the extras argument.
 */
package app.setting.actions

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity

class DetailInsightClickListener(private val fragment: SettingFragment) : (View) -> Unit{
    override fun invoke(p1: View) {
        fragment.pickerLauncher.launchActivityForResult(
            fragment.requireActivity(),
            DetailInsightActivity::class.java,
            OpenNotificationExtras
        )
    }

}
