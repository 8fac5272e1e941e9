package app.signup

import android.view.View
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.web.WebActivity

/**
 * Opens the terms page (support type 1) in WebActivity.
 */
class OpenTermsClickListener(private val fragment: SignUpFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.activity?.startActivityWithExtras(WebActivity::class.java, SupportTypeOneBundleWriter)
    }
}
