/*
 * Closes the social sheet by dispatching a back press through the hosting activity, and does
 * nothing while the fragment has no activity.
 */
package app.setup.socialicon

import android.view.View
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2

class CloseSocialSheetClickLambda(private val fragment: AddSocialIconFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
