/*
 * Closes the add-icon screen by sending a back press to the host activity, then applying its
 * right-hand exit transition; nothing happens without an activity.
 */
package app.setup.socialicon

import android.view.View
import app.ui.util.overrideExitRight
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment

class CloseClickHandler(val fragment: AddSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            activity?.onBackPressedDispatcher?.onBackPressed()
            activity?.overrideExitRight()
        }
    }
}
