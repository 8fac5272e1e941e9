/*
 * Asks the host MainActivity to show its dialog; nothing happens if the fragment is detached or
 * hosted by another activity.
 */
package app.setting.actions

import android.view.View
import com.lanvirix.android.snapcard.ui.main.MainActivity

class MainActivityClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        (fragment.activity as? MainActivity)?.showDialog()
    }

}
