/*
 * Shows the message of a failed user-info request as a snackbar on the fragment's root view.
 */
package app.auth.flow

import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import text.ApiException

internal class RequestUserInfoErrorCoroutine(
    private val fragment: OtpPhoneFragment
) {
    suspend operator fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}
