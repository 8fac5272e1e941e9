package app.auth.flow

import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import text.ApiException

// Shows the error of a failed phone number login.
fun OtpPhoneFragment.onPhoneLoginError(
    apiException: ApiException
) {
    // The snackbar is anchored to this fragment's binding root view.
    val root = binding.root
    showSnackbar(root, apiException.message)
}
