/*
 * Validates the link field as the user types. An icon named "Email" is checked as an email address
 * and any other icon as a URL. Invalid text gets an error background, and only valid text is
 * copied into the icon model's value.
 */
package app.ui.social

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.EditSocialBinding
import app.ui.util.isValidEmail
import app.ui.util.isValidUrl
import app.ui.util.setErrorBackground

class EmailTextWatcher(
    private val fragment: EditSocialFragment,
    private val binding: EditSocialBinding
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //Nothing to do
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //Nothing to do
    }

    override fun afterTextChanged(text: Editable?) {
        val isValid = if (fragment.socialIcon?.name == "Email") {
            binding.edtUserId.setErrorBackground(
                !text.toString().isValidEmail()
            )
            text.toString().isValidEmail()
        } else {
            binding.edtUserId.setErrorBackground(
                !text.toString().isValidUrl()
            )
            text.toString().isValidUrl()
        }
        if (isValid) {
            fragment.socialIconModel?.value = text.toString()
        }

        // Save is enabled only when the text is non-empty and valid; empty text keeps it disabled.
        binding.saveButton.isEnabled = !(text.isNullOrEmpty() || !isValid)
    }

}
