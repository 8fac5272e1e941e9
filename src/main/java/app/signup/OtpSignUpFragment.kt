/*
 * Screen for entering an emailed one-time code during sign-up, sharing the activity-scoped
 * SetupProfileViewModel with the other setup screens. newInstance stores the email in the
 * arguments, and onViewCreated reads it back and shows it. onViewCreated also starts a 30-second
 * resend countdown and wires the back, submit and resend clicks to action objects that receive
 * this fragment. The countdown keeps the resend link disabled until it finishes. It is cancelled
 * in onDestroyView because its callbacks write into the view binding.
 */
package app.signup

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.ui.InsetsTranslationCallback
import app.ui.binding.OtpVerifyBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import androidx.core.view.ViewCompat

class OtpSignUpFragment : OtpFragmentBase() {

    val binding by viewBinding(OtpVerifyBinding::bind)

    override fun getViewModelOwner(): BaseViewModel = viewModel

    val viewModel: SetupProfileViewModel by activityViewModels()

    /**
     * Counts down 30,000 ms in 1,000 ms ticks, and integer division turns, for example, 12,400 ms
     * left into "12". Only onFinish turns the link back on.
     */
    val resendTimer = object : CountDownTimer(30 * 1000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            binding.resendText.text =
                getString(R.string.second_time, (millisUntilFinished / 1000).toString())
            binding.resendText.isEnabled = false
        }

        override fun onFinish() {
            binding.resendText.text = getString(R.string.resend_code)
            binding.resendText.isEnabled = true
        }
    }

    var email: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the key are missing, the email falls back to an empty string rather
        // than failing.
        email = arguments?.getString(ARG_EMAIL) ?: ""

        // Starting the timer here keeps resend disabled from the moment the screen appears.
        resendTimer.start()

        binding.emailText.text = email

        ViewCompat.setWindowInsetsAnimationCallback(binding.submitButton, InsetsTranslationCallback(binding.submitButton))

        // showOtpKeyboard suspends, so it is launched in the fragment's lifecycleScope, which
        // cancels it when the fragment is destroyed.
        lifecycleScope.launch { showOtpKeyboard(binding) }

        activity?.hideKeyboardOnTouch(binding.root)

        binding.backIcon.setOnDebouncedClickListener(BackPressAction(this))

        binding.submitButton.setOnDebouncedClickListener(VerifyOtpClickAction(this))

        binding.resendText.setOnDebouncedClickListener(ResendOtpClickAction(this))
        binding.codeField.addTextChangedListener(OtpTextWatcher2(binding))
    }


    private fun OtpVerifyBinding.getOtpTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(text: Editable?) {
            // Submit is enabled only at exactly six characters, and a null Editable counts as not
            // six.
            submitButton.isEnabled = text?.length == 6

        }
    }

    companion object {

        const val ARG_EMAIL = "email"
        const val ARG_CHANGE_SIGN_UP_ERROR = "is_sign_up_error"

        /**
         * This path always sets ARG_CHANGE_SIGN_UP_ERROR to false.
         */
        fun newInstance(email: String) = OtpSignUpFragment().apply {
            arguments = bundleOf(
                ARG_EMAIL to email,
                ARG_CHANGE_SIGN_UP_ERROR to false
            )
        }
    }
}
