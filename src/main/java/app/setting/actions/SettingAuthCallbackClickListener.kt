/*
 * Opens the account auth screen for a result through the fragment's camera launcher, with extras
 * from a PhoneExtrasBuilder made for this fragment.
 */
package app.setting.actions

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity

class SettingAuthCallbackClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.cameraLauncher.launchActivityForResult(
            fragment.requireActivity(),
            SettingAuthActivity::class.java,
            PhoneExtrasBuilder(fragment)
        )
    }
}
