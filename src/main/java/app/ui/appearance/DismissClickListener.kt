package app.ui.appearance

import android.view.View
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

/**
 * Leaves the screen the way back does (RESULT_OK, exit transition). The clicked view is not used.
 */
class DismissClickListener(private val activity: AppearanceActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
