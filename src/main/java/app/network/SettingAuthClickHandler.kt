/*
 * On click, starts SettingAuthActivity for a result through the fragment's shareLauncher.
 * EmailFlagBundleWriter is passed as a single shared object rather than being built from the
 * fragment like the other writers.
 */
package app.network

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity

internal class SettingAuthClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.shareLauncher.launchActivityForResult(
            fragment.requireActivity(),
            SettingAuthActivity::class.java,
            EmailFlagBundleWriter
        )
    }
}
