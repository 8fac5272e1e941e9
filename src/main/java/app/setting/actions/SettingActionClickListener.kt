/*
 * Passes any call on to the fragment's shareCard and ignores the view.
 */
package app.setting.actions

import android.view.View

class SettingActionClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.shareCard()
    }

}
