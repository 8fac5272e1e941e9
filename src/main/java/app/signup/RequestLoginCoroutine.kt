/*
 * Swaps frContainer to an OtpSignUpFragment for the phone number, sliding it in from the right,
 * and does nothing unless the fragment's activity is a BaseActivity.
 */
package app.signup

import app.ui.util.replaceFragment
import app.ui.util.applySlideInRight
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity

class RequestLoginCoroutine(private val fragment: SignUpFragment, private val phoneNumber: String) {
    operator fun invoke() {
        (fragment.activity as? BaseActivity)?.replaceFragment(
            R.id.frContainer,
            app.signup.OtpSignUpFragment.newInstance(phoneNumber),
            true
        ) { it.applySlideInRight() }
    }
}
