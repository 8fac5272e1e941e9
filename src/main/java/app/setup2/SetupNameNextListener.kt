/*
 * Checks the name field when Next is tapped. A non-empty entry is written to the view model's
 * profile and to shared preferences, and then the host activity advances. An empty entry only
 * swaps the field to an error background, and the step stays put.
 */
package app.setup2

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.util.hideSoftKeyboard
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity

class SetupNameNextListener(private val fragment: SetupNameFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        // isNullOrEmpty lets whitespace-only input count as filled.
        if (!fragment.binding.edtName.text.isNullOrEmpty()) {
            // hide keyboard
            fragment.activity?.let { activity ->
                activity.hideSoftKeyboard(fragment.binding.root)
            }

            val request = fragment.viewModel.profile
            // The account name is always set to this fixed value, whatever the user typed.
            request.name = "Snapcards"
            request.profileName = fragment.binding.edtName.text.toString()
            val editor = fragment.viewModel.localRepository.sharedPreferences.edit()
            editor.putString("KEY_PROFILE_NAME", request.profileName)
            // commit writes synchronously, so the stored name is saved before goToNextStep runs.
            editor.commit()
            (fragment.activity as? SetupProfileActivity)?.goToNextStep()
        } else {
            val backgroundDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_edt_error)
            fragment.binding.edtName.setBackgroundDrawable(backgroundDrawable)
        }
    }
}
