/*
 * Creates a new SettingFragment each time its view is created, keeps it in settingFragment and
 * shows it. The field is null before the first creation and is replaced on each later one.
 */
package app.setting.actions

import android.os.Bundle
import android.view.View
import app.ui.sheet.FragmentContainerActivity

class SettingHostFragment : FragmentContainerActivity() {
    var settingFragment: SettingFragment? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = SettingFragment()
        settingFragment = fragment
        showFragment(fragment)
    }

    companion object {
        fun newInstance() = SettingHostFragment()
    }
}
