/*
 * Routes a failed Facebook login API call either to the error-login screen or to a snackbar.
 */
package app.auth.flow

import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

/**
 * Callback for network error from facebook login api call
 */
fun LoginFragment.facebookLoginError(apiException: ApiException) {
    // Only an exact match between the error message text and this string resource opens
    // ErrorLoginFragment. The screen change is skipped when the host activity is not a
    // BaseActivity.
    if (apiException.message == getString(R.string.user_not_sign_up)) {
        (activity as? BaseActivity)?.let { activity ->
            activity.replaceFragment(
                containerId = R.id.contentFrame,
                fragment = ErrorLoginFragment.newInstance(),
                addToBackStack = true,
                t = { transaction -> transaction.applySlideInUp() }
            )
        }

    } else {
        showSnackbar(binding.root, apiException.message)
    }
}
