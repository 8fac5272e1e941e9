/*
 * Watches the phone-OTP field. The continue button is enabled only at exactly six characters. At
 * that length the text is copied into the fragment's phoneNumber and the soft keyboard is hidden.
 * Shorter or longer input only disables the button and leaves phoneNumber unchanged.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import app.ui.util.hideSoftKeyboard

class OtpTextWatcher(val binding: FragmentOtpPhoneBinding, val fragment: OtpSignUpPhoneFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Unit
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Unit
    }

    override fun afterTextChanged(editable: Editable?) {
        binding.btnContinue.isEnabled = editable?.length == 6

        if (editable != null) {
            if (editable.length == 6) {
                fragment.phoneNumber = editable.toString()
                fragment.activity?.hideSoftKeyboard(fragment.binding.root)
            }
        }
    }
}
