package app.ui.editprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.setFragmentResult
import app.ui.editprofile.EditProfileFragment.Companion.REQUEST_EDIT_PROFILE

class BioTextWatcher(private val owner: EditProfileFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With no profile, the text is compared against null and always differs, so every edit
        // sends the result.
        if ("$s" != owner.viewModel.profile?.bio) {
            owner.setFragmentResult(REQUEST_EDIT_PROFILE, Bundle())
        }
        // A null Editable keeps the stored bio. With no profile, nothing is written.
        owner.viewModel.profile?.bio = "${s ?: owner.viewModel.profile?.bio}"
    }
}
