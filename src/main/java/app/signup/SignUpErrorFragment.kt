/*
 * Builds and shows the sign-up error screen. newInstance packs the token, email, phone and type
 * strings into arguments. onViewCreated wires the close and log-in buttons and picks
 * phone-specific or generic text from those arguments. observeViewModel routes the shared profile
 * view model's user stream to success and error handlers.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentErrorSignUpBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import kotlinx.coroutines.flow.launchIn

class SignUpErrorFragment : ErrorSignUpFragmentBase() {
    val binding by viewBinding(FragmentErrorSignUpBinding::bind)
    /**
     * Scoped to the activity, so this screen shares one SetupProfileViewModel with the activity's
     * other fragments.
     */
    val viewModel: SetupProfileViewModel by activityViewModels()

    override fun getViewModelOwner(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imgClose.setOnDebouncedClickListener(CloseClickListener(this@SignUpErrorFragment))
            btnLogIn.setOnDebouncedClickListener(SignUpContinueAction(this@SignUpErrorFragment))
            // Phone-specific text appears only when a phone argument was given. newInstance stores
            // a null phone as a null value, so getString returns null and the generic text is
            // shown.
            if (arguments?.getString("phone") != null) {
                tvTitleError.text = getString(R.string.title_sign_up_error_phone)
                tvDescError.text = getString(R.string.desc_sign_up_error_phone)
            } else {
                tvTitleError.text = getString(R.string.title_sign_up_error)
                tvDescError.text = getString(R.string.desc_sign_up_error)
            }
        }
    }

    companion object {
        fun newInstance(
            idToken: String?,
            email: String?,
            phone: String?,
            type: String?
        ): SignUpErrorFragment {
            return SignUpErrorFragment().apply {
                arguments = Bundle().apply {
                    putString("idToken", idToken)
                    putString("email", email)
                    putString("phone", phone)
                    putString("type", type)
                }
            }
        }

        fun SignUpErrorFragment.observeViewModel() {
            // Collection runs in the fragment's lifecycleScope and stops when the fragment is
            // destroyed. Success goes to RequestUserInfoSuspend and errors go to
            // ErrorMessageCollector.
            viewModel.observeUser()
                .onSuccess(RequestUserInfoSuspend(this))
                .onError(ErrorMessageCollector(this))
                .launchIn(lifecycleScope)
        }
    }

}
