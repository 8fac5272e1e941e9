/*
 * Opens WebActivity with support_type 2 from SupportTypeTwoExtras, and nothing happens when the
 * fragment has no activity.
 */
package app.setting.actions

import com.lanvirix.android.snapcard.ui.web.WebActivity
import app.ui.util.startActivityWithExtras

class OpenPrivacyWebPageClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            fragment.activity?.startActivityWithExtras(WebActivity::class.java, SupportTypeTwoExtras)
        }
    }
}
