/*
 * Closes the screen as a back press through the activity's dispatcher, then applies the exit-right
 * transition; a detached fragment does nothing.
 */
package app.ui.updateemail

import app.ui.util.overrideExitRight
import com.lanvirix.android.snapcard.ui.setting.account.UpdateEmailFragment

class DismissClickListener(
    private val fragment: UpdateEmailFragment
) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        fragment.activity?.overrideExitRight()
    }
}
