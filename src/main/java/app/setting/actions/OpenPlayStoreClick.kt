/*
 * Refreshes MainActivity's insight and settings, then opens this app's own store listing. It tries
 * the market scheme first and falls back to the web store URL.
 */
package app.setting.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.lanvirix.android.snapcard.ui.main.MainActivity

class OpenPlayStoreClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            (fragment.activity as? MainActivity)?.refreshInsightAndSettings()
            // When the fragment has no activity, packageName is null and the concatenated URI ends
            // in "id=null".
            val packageName = fragment.activity?.packageName
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Reached only when no activity resolves the market URI, for example when no store
                // app is installed.
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + packageName
                        )
                    )
                )
            }
        }
    }
}
