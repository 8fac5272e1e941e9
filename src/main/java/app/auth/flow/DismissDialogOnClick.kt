/*
 * Click listener that triggers a back press on the email OTP fragment's activity, and does nothing
 * once detached.
 */
package app.auth.flow

import android.view.View

class DismissDialogOnClick(
    private val fragment: EmailOtpFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
