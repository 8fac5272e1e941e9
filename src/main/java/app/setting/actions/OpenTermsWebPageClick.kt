/*
 * Opens WebActivity with support_type 1 from SupportTypeOneExtras, and nothing happens when the
 * fragment has no activity.
 */
package app.setting.actions

import com.lanvirix.android.snapcard.ui.web.WebActivity
import app.ui.util.startActivityWithExtras

class OpenTermsWebPageClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            fragment.activity?.startActivityWithExtras(WebActivity::class.java, SupportTypeOneExtras)
        }
    }
}
