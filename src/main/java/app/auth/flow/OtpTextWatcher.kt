/*
 * Watches the phone OTP field and enables continue only when the text is exactly six characters
 * long. At that length it saves the code to the view model and hides the keyboard.
 */
package app.auth.flow

import android.text.Editable
import android.text.TextWatcher
import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import app.ui.util.hideSoftKeyboard
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment

class OtpTextWatcher(
    private val binding: FragmentOtpPhoneBinding,
    private val fragment: OtpPhoneFragment,
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Null text or any other length disables the button. For example, 5 or 7 characters leave
        // it off.
        binding.btnContinue.isEnabled = p0?.length == 6
        if (p0?.length == 6) {
            // Deleting back below six characters leaves the last full code stored while the button
            // is disabled.
            fragment.viewModel.code = p0.toString()
            fragment.activity?.let { activity ->
                activity.hideSoftKeyboard(fragment.binding.root)
            }
        }
    }
}
