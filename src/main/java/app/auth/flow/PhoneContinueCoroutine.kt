/*
 * Moves from phone entry to phone OTP verification, but only when the given string passes
 * isValidPhone; invalid input does nothing. It hides the soft keyboard first, then replaces the
 * content frame with an OtpPhoneFragment for that number, marked as not coming from settings and
 * added to the back stack.
 */
package app.auth.flow

import app.ui.util.isValidPhone
import app.ui.util.hideSoftKeyboard
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.AuthActivity
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment

fun phoneContinueCoroutine(fragment: PhoneFragment, email: String) {

        if (email.isValidPhone()) {

            fragment.activity?.let { act ->
                act.hideSoftKeyboard(fragment.binding.root)
            }

            // Any host other than AuthActivity, or a detached fragment, skips navigation even
            // though the keyboard is already hidden.
            val activity = fragment.activity as? AuthActivity
            if (activity != null) {

                val otpFragment = OtpPhoneFragment.newInstance(
                    phoneNumber = email,
                    isFromSetting = false
                )

                activity.replaceFragment(
                    containerId = R.id.contentFrame,
                    fragment = otpFragment,
                    addToBackStack = true,
                    t = PhoneHideKeyboardCallback
                )
            }
        }
}
