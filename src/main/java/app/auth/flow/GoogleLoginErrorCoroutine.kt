/*
 * Handles a failed Google login. The not-signed-up message opens the error-login screen, and any
 * other message is shown in a snackbar.
 */
package app.auth.flow

import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

internal fun handleGoogleLoginError(
    it: ApiException,
    fragment: LoginFragment
) {
    if (it.message == fragment.getString(R.string.user_not_sign_up)) {
        // If the activity is missing or is not a BaseActivity, nothing is shown at all.
        val activity = fragment.activity as? BaseActivity
        activity?.let {
            val contentFrame = R.id.contentFrame

            it.replaceFragment(contentFrame, ErrorLoginFragment.newInstance(), true) {
                it.applySlideInUp()
            }
        }
    } else {
        fragment.binding.root.let { root ->
            fragment.showSnackbar(root, it.message)
        }
    }
}
