/*
 * Checks typed text as a phone number. When the check fails, edtUserId gets an error background.
 * Only valid, non-null text is stored as the icon model's value.
 */
package app.ui.social

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.EditSocialBinding
import app.ui.util.isValidPhone
import app.ui.util.setErrorBackground

class UserIdTextWatcher(
    private val binding: EditSocialBinding,
    private val fragment: EditSocialFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //Nothing to do
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //Nothing to do
    }

    override fun afterTextChanged(text: Editable?) {
        binding.edtUserId.setErrorBackground(
            !text.toString().isValidPhone()
        )

        if (text != null && text.toString().isValidPhone()) {
            fragment.socialIconModel?.value = text.toString()
        }

        // Save stays disabled for empty text, and otherwise follows the phone check.
        binding.saveButton.isEnabled =
            !(text.isNullOrEmpty() || !text.toString().isValidPhone())
    }

}
