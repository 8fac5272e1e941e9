package app.setup.socialicon

import android.view.View
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment
import com.lanvirix.android.snapcard.ui.setup.social.SocialFragment

class OpenSocialFragmentClickHandler(val fragment: SetupSocialIconFragment) : (View) -> Unit {
    /**
     * Does nothing unless hosted by a BaseActivity. SocialFragment goes on the back stack, so back
     * returns here.
     */
    override fun invoke(view: View) {
        (fragment.activity as? BaseActivity)?.replaceFragment(
            containerId = R.id.frContainer,
            fragment = SocialFragment(),
            addToBackStack = true,
            t = ResultCallbackB,
        )
    }
}
