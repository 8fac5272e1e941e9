/*
 * After an OTP request succeeds, swaps frContainer to an OtpSignUpFragment built from the given
 * string, animated by applySlideInRight; hosts that are not a BaseActivity get no navigation.
 */
package app.signup

import app.ui.util.applySlideInRight
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import okhttp3.ResponseBody

suspend fun requestLoginOtpCoroutine(fragment: SignUpErrorFragment, string: String, responseBody: ResponseBody) {
    val activity = fragment.activity
    (activity as? BaseActivity)?.replaceFragment(
        R.id.frContainer,
        OtpSignUpFragment.Companion.newInstance(string),
        true
    ) { it.applySlideInRight() }
}
