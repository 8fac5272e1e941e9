/*
 * Runs the phone-code entry screen of sign-up. On view creation it shows the number from its
 * arguments and starts a 60-second resend countdown. It opens the keyboard after a short delay,
 * wires the click and text listeners, and asks Firebase Phone Auth to send a code. When Firebase
 * reports the code was sent, the verification ID goes into the activity-scoped
 * SetupProfileViewModel and the resend token is kept on the fragment. The countdown is cancelled
 * in onPause and restarted in onResume only if it was still running.
 */
package app.signup

import app.binding.viewBinding
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.InsetsTranslationCallback
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OtpSignUpPhoneFragment: OtpPhoneFragmentBase() {

    val binding by viewBinding(this, FragmentOtpPhoneBinding::bind)
    /**
     * The view model is scoped to the hosting activity, so other screens and the listener classes
     * reached through getSetupViewModel share one instance.
     */
    private val viewModelDelegate = activityViewModels<SetupProfileViewModel>()

    val auth: FirebaseAuth
    /**
     * Stays null until Firebase reports a sent code.
     */
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    var phoneNumber = ""
    var isVerifying = false
    /**
     * Records whether the countdown was still running when the fragment paused.
     */
    private var restartTimerOnResume = false

    init {
        auth = FirebaseAuth.getInstance()
    }

    /**
     * Counts 60 seconds in 1-second ticks, keeping the resend link disabled until onFinish enables
     * it.
     */
    val resendTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates; for example, 42,700 ms left shows 42.
            binding.tvResendCode.text = getString(
                R.string.second_time, (millisUntilFinished / 1000).toString()
            )
            binding.tvResendCode.isEnabled = false
        }

        override fun onFinish() {
            binding.tvResendCode.text = getString(R.string.resend_code)
            binding.tvResendCode.isEnabled = true
        }
    }

    val verificationCallbacks = object: PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            resendToken = token
            val setupViewModel = getSetupViewModel()
            // The verification ID is stored in the shared view model, where other code holding it
            // can read it.
            setupViewModel.currentText = verificationId
        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {

        }

        override fun onVerificationFailed(e: FirebaseException) {
            // Skips the toast when the fragment is no longer attached, and falls back to toString
            // when there is no message.
            context?.let { Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * Stops the ticks from writing to views while the fragment is not in the foreground. Only
     * onViewCreated and onResume start the timer again.
     */
    override fun onPause() {
        super.onPause()
        // The resend link is disabled only while the countdown runs, so its state tells whether to
        // restart.
        restartTimerOnResume = !binding.tvResendCode.isEnabled
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (restartTimerOnResume) {
            restartTimerOnResume = false
            // The countdown restarts from the full 60 seconds, not from where it stopped; paused
            // at 30 s left, it shows 59 again after resuming.
            resendTimer.start()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Uses the same key newInstance writes, and shows an empty string if it is missing.
            tvPhone.text = arguments?.getString("arg_phone_number") ?: ""

            // A new view starts its own countdown, so onResume starts no second one.
            restartTimerOnResume = false
            resendTimer.start()

            binding.run {
                // Registers the callback so the continue button is notified while window insets,
                // such as the keyboard, animate.
                androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(btnContinue, InsetsTranslationCallback(btnContinue))
            }

            activity?.let { firstActivity ->
                hideKeyboardOnTouch(firstActivity, root)
            }

            // Launched in the fragment's lifecycleScope, so the delayed keyboard request is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(500)
                requireActivity().showKeyboardFor(
                    editText = pinEditText
                )
            }

            imgBack.setOnDebouncedClickListener(BackPressListener(this@OtpSignUpPhoneFragment))

            btnContinue.setOnDebouncedClickListener(VerifyCodeClickListener(this@OtpSignUpPhoneFragment))

            tvResendCode.setOnDebouncedClickListener(ResendCodeClickListener(this@OtpSignUpPhoneFragment))

            // Here this is the binding, since the call sits inside binding.apply.
            pinEditText.addTextChangedListener(OtpTextWatcher(
                this,
                this@OtpSignUpPhoneFragment
            ))

            // The code is requested last, after every listener is attached.
            verifyPhoneNumber()
        }
    }

    private fun verifyPhoneNumber() {
        val number = arguments?.getString("arg_phone_number") ?: ""
        // Firebase expects the number in E.164 form, and the 60-second timeout matches the resend
        // countdown.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(number)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(verificationCallbacks)
            .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun getBinding57() = binding

    override fun getViewModelOwner(): BaseViewModel {
        return getSetupViewModel()
    }

    fun getSetupViewModel() = viewModelDelegate.value


    companion object {

        /**
         * The argument keys must match those read in onViewCreated and verifyPhoneNumber.
         */
        fun newInstance(phoneNumber: String, isSignUpError: Boolean): OtpSignUpPhoneFragment {
            val fragment = OtpSignUpPhoneFragment()
            fragment.arguments = Bundle().apply {
                putString("arg_phone_number", phoneNumber)
                putBoolean("is_sign_error", isSignUpError)
            }
            return fragment
        }
    }
}
