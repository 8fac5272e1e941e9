/*
 * Opens the same account auth screen through the camera launcher, but uses EmailExtrasInitializer
 * so the extras carry is_email set to true.
 */
package app.setting.actions

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity

class SettingAuthClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.cameraLauncher.launchActivityForResult(
            fragment.requireActivity(),
            SettingAuthActivity::class.java,
            EmailExtrasInitializer
        )
    }
}
