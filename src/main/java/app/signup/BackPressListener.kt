/*
 * Forwards a click to the hosting activity's back-press dispatcher, doing nothing once detached.
 */
package app.signup

import android.view.View

class BackPressListener(val fragment: OtpSignUpPhoneFragment): (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()

    }
}
