/*
 * Pushes SignUpErrorFragment with the response as its second argument, on the back stack with a
 * slide-up transition, but only when the host is a BaseActivity.
 */
package app.signup

import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity

fun SignUpFragment.SignUpRequestOtpCoroutine(response: String) {
    (activity as? BaseActivity)?.let {
        it.replaceFragment(
            containerId = R.id.frContainer,
            fragment = SignUpErrorFragment.newInstance(null, response, null, null),
            addToBackStack = true
        ) { transaction ->
            transaction.applySlideInUp()
        }
    }
}
