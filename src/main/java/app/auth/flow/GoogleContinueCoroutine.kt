package app.auth.flow

import androidx.credentials.GetCredentialRequest
import com.lanvirix.android.snapcard.ui.auth.LoginFragment

// Requests a Google credential and hands it to the login flow; any failure is ignored.
internal suspend infix fun LoginFragment.continueWithGoogle(
    data: GetCredentialRequest
) {
    try {
        // Without a Google client the function returns without calling authenticate; any exception
        // from the request or from authenticate is swallowed.
        val result = this.googleClient?.getCredential(this.requireContext(), data) ?: return
        authenticate(result)
    } catch (_: Exception){
    }
}
