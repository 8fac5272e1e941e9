/*
 * Click handler that starts WebActivity from the login fragment's activity, filling its extras
 * with SupportTypeBundleSetter. Nothing happens when the fragment has no activity.
 */
package app.auth.flow

import android.view.View
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.web.WebActivity

class OpenWebOnClick(private val loginFragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        loginFragment.activity?.startActivityWithExtras(
            it = WebActivity::class.java,
            extras = SupportTypeBundleSetter
        )
    }
}
