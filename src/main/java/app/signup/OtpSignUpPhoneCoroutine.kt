/*
 * Handles a phone sign-up API error. A message equal to the user_sign_up string pushes
 * SignUpErrorFragment with a slide-up transition; any other message goes to a snackbar.
 */
package app.signup

import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

fun OtpSignUpPhoneFragment.OtpSignUpPhoneCoroutine(phone: String, exception: ApiException) {
    if (exception.message == getString(R.string.user_sign_up))
        (activity as? BaseActivity)?.let {
            // Empty when the fragment has no such argument.
            val phoneNumber = arguments?.getString("arg_phone_number") ?: ""
            it.replaceFragment(
                containerId = R.id.frContainer,
                fragment = SignUpErrorFragment.newInstance(phone, null, phoneNumber, null),
                addToBackStack = true
            ) { transaction ->
                transaction.applySlideInUp()
            }
        }
    else showSnackbar(binding.root, exception.message)
}
