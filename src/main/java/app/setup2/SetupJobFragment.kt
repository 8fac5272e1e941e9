/*
 * Stores the job title and company typed during profile setup in the activity-scoped
 * SetupProfileViewModel, so later setup steps see the same profile object. On Continue it copies
 * the fields, hides the keyboard and asks the host activity to advance.
 */
package app.setup2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.hideSoftKeyboard
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentSetupJobBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupJobFragment : HiltSetupJobFragment() {
    val binding: FragmentSetupJobBinding by viewBinding(FragmentSetupJobBinding::bind)
    val viewModel: SetupProfileViewModel by activityViewModels()
    override fun getViewModelOwner(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnDebouncedClickListener {
            // Only non-empty text overwrites the profile field, so leaving a field blank keeps any
            // value set earlier.
            binding.edtJobTitle.text?.let {
                if (it.isNotEmpty()) {
                    viewModel.profile.jobTitle = it.toString()
                }
            }
            binding.edtCompany.text?.let {
                if (it.isNotEmpty()) {
                    viewModel.profile.companyName = it.toString()
                }
            }
            // The keyboard is hidden before navigating so it does not stay open over the next
            // step.
            activity?.run { hideSoftKeyboard(binding.root) }
            (activity as? SetupProfileActivity)?.apply {
                goToNextStep()
            }
        }

        // Touches on the root view dismiss the keyboard, so tapping outside an input closes it.
        activity?.run { hideKeyboardOnTouch(binding.root) }
    }

    companion object
}
