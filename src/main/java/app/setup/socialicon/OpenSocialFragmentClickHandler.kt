/*
 * Opens AddSocialIconFragment2 in frContainer and keeps it on the back stack, so back returns
 * here, with ResultCallbackB supplying the slide-up animation. Nothing happens unless the activity
 * is a BaseActivity.
 */
package app.setup.socialicon

import android.view.View
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment

class OpenSocialFragmentClickHandler(val fragment: SocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.activity as? BaseActivity)?.replaceFragment(
            containerId = R.id.frContainer,
            fragment = AddSocialIconFragment2(),
            addToBackStack = true,
            t = ResultCallbackB,
        )
    }
}
