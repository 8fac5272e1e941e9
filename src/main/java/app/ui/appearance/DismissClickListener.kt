package app.ui.appearance

import android.view.View
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

/**
 * Closes whatever dialog the activity's dialog helper holds. The clicked view is not used.
 */
class DismissClickListener(private val activity: AppearanceActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.getDialogHelper().dismissDialog()
    }
}
