/*
 * On tap, starts WebActivity from the fragment's activity with extras from
 * OpenSupportBundleLambda. When the fragment has no activity, nothing happens.
 */
package app.auth.flow

import android.view.View
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.web.WebActivity
import com.lanvirix.android.snapcard.ui.auth.LoginFragment

class TermsLinkClick(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            activity?.startActivityWithExtras(WebActivity::class.java, OpenSupportBundleLambda)
        }
    }
}
