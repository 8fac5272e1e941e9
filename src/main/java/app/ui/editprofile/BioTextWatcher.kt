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
        // A card without a bio shows an empty field: filling it in sends no result. With no
        // profile, every non-empty text sends the result.
        if ("$s" != (owner.viewModel.profile?.bio ?: "")) {
            owner.setFragmentResult(REQUEST_EDIT_PROFILE, Bundle())
        }
        // A null Editable keeps the stored bio. With no profile, nothing is written.
        owner.viewModel.profile?.bio = "${s ?: owner.viewModel.profile?.bio}"
    }
}
