/*
 * Watches the company field of the profile editor: text that differs from the stored company name
 * sends an empty REQUEST_EDIT_PROFILE result, and the text is always written back into the
 * profile.
 */
package app.ui.editprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.setFragmentResult
import app.ui.editprofile.EditProfileFragment.Companion.REQUEST_EDIT_PROFILE

class CompanyTextWatcher(private val owner: EditProfileFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null stored company name differs from every text, even an empty one, so the result is
        // sent.
        if ("$s" != owner.viewModel.profile?.companyName) {
            owner.setFragmentResult(REQUEST_EDIT_PROFILE, Bundle())
        }
        // A null Editable keeps the stored company. With no profile, nothing is written.
        owner.viewModel.profile?.companyName = "${s ?: owner.viewModel.profile?.companyName}"
    }
}
