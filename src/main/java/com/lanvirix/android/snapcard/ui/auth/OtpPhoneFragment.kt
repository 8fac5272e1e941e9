/*
 * Runs the code-entry step of phone sign-in. When the view is created, it shows the number passed
 * in its arguments, starts a 60-second resend countdown and asks Firebase to send a verification
 * SMS to that number with the same 60-second timeout. Firebase answers through
 * verificationCallbacks, which keeps the id and resend token from onCodeSent on this fragment. On
 * failure it shows the error and ends the countdown early. Clicks and text changes go to listener
 * objects built with this fragment, and the base class gets the activity-scoped AuthViewModel from
 * getViewModelOwner.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.auth.flow.BackPressClickListener
import app.auth.flow.OtpPhoneFragmentBase
import app.auth.flow.OtpTextWatcher
import app.auth.flow.ResendCodeAction
import app.auth.flow.shouldShowKeyboardAfterDelay
import app.auth.flow.VerifyCodeClickListener
import app.binding.viewBinding
import app.ui.InsetsTranslationCallback
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import androidx.core.view.ViewCompat
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OtpPhoneFragment : OtpPhoneFragmentBase() {

    companion object {
        /**
         * The setup flag is always stored as false, and the phone number key must match the one
         * onViewCreated reads back.
         */
        fun newInstance(
            phoneNumber: String,
            isFromSetting: Boolean,
        ): OtpPhoneFragment {
            val fragment = OtpPhoneFragment()
            val args = Bundle()
            args.putString("arg_phone_number", phoneNumber)
            args.putBoolean("ARG_IS_FROM_SETUP", false)
            args.putBoolean("ARG_IS_FROM_SETTING", isFromSetting)
            fragment.arguments = args
            return fragment
        }
    }

    val binding by viewBinding(FragmentOtpPhoneBinding::bind)

    /**
     * Scoped to the activity, so any fragment of the same activity that uses activityViewModels
     * gets this same AuthViewModel instance.
     */
    val viewModel by activityViewModels<AuthViewModel>()

    val firebaseAuth = FirebaseAuth.getInstance()

    var verificationToken: PhoneAuthProvider.ForceResendingToken? = null
    var verificationId: String = ""

    /**
     * Counts 60 seconds in 1-second ticks, and each tick keeps resend disabled. The label shows
     * whole seconds by integer division, so 59,400 ms left shows 59. Because it writes to binding,
     * it must not run once the view is gone.
     */
    val resendTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onFinish() {
            binding.tvResendCode.text = getString(R.string.resend_code)
            binding.tvResendCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.tvResendCode.text = getString(
                R.string.second_time,
                (millisUntilFinished / 1000).toString()
            )
            binding.tvResendCode.isEnabled = false
        }
    }

    override fun getViewModelOwner(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks and the finish call from writing to the binding of a destroyed view.
        resendTimer.cancel()
    }


    val verificationCallbacks = object :
        PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        }

        override fun onVerificationFailed(e: FirebaseException) {
            context?.let {
                Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
            }
            // This callback can arrive after the view is destroyed, and onFinish touches binding.
            // Calling onFinish by hand re-enables resend at once, because cancel alone would leave
            // it disabled and showing the last count.
            if (view != null) {
                resendTimer.cancel()
                resendTimer.onFinish()
            }
        }

        // The resend token and the verification id stay on this fragment; the typed code goes to
        // the view model (OtpTextWatcher).
        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            verificationToken = token
            this@OtpPhoneFragment.verificationId = verificationId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPhone.text = arguments?.getString("arg_phone_number") ?: ""
        // Starts together with the SMS request below, and both run for 60 seconds.
        resendTimer.start()
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.btnContinue,
            InsetsTranslationCallback(binding.btnContinue)
        )
        activity?.hideKeyboardOnTouch(binding.root)
        lifecycleScope.launch { shouldShowKeyboardAfterDelay(this@OtpPhoneFragment, binding) }
        binding.imgBack.setOnDebouncedClickListener(BackPressClickListener(this))
        binding.btnContinue.setOnDebouncedClickListener(VerifyCodeClickListener(this))
        binding.tvResendCode.setOnDebouncedClickListener(ResendCodeAction(this))
        binding.pinEditText.addTextChangedListener(OtpTextWatcher(binding, this))
        val phone = arguments?.getString("arg_phone_number") ?: ""
        // The number is read from the arguments again, and an empty string is passed on as it is
        // if none was given.
        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
            .setPhoneNumber(phone)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(verificationCallbacks)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }


}
