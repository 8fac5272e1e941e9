package app.signup

import text.ApiException

class CreateCardErrorCoroutine2(private val fragment: OtpSignUpPhoneFragment) {
    fun handle(it: ApiException) {
        // Shows the error message on OtpSignUpPhoneFragment's root view; this needs the view to exist.
        fragment.binding.let { v -> fragment.showSnackbar(v.root, it.message) }
    }
}
