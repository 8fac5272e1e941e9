/*
 * Opens WebActivity from the hosting activity, with extras written by
 * SupportTypeExtrasInitializer, and does nothing when the fragment has no activity.
 */
package app.setting.actions

import com.lanvirix.android.snapcard.ui.web.WebActivity
import app.ui.util.startActivityWithExtras

class OpenAboutWebPageClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            fragment.activity?.startActivityWithExtras(WebActivity::class.java, SupportTypeExtrasInitializer)
        }
    }
}
