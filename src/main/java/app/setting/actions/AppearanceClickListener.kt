package app.setting.actions

import android.view.View
import app.ui.util.startActivityWithExtrasDefault
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

class AppearanceClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // requireActivity throws if the fragment is detached at click time.
        fragment.requireActivity().startActivityWithExtrasDefault(AppearanceActivity::class.java)
    }

}
