/*
 * Screen for entering a one-time code sent to an email address read from the arguments. It shows
 * the address and runs a 30-second resend countdown that keeps the resend text disabled until the
 * countdown finishes. It wires the back, continue and resend clicks and an OTP text watcher to
 * handler objects built with this fragment or its binding. onPause cancels the countdown, and
 * onResume restarts it from the full 30 seconds if it had not finished. The view model is exposed
 * to OtpFragmentBase through getViewModelOwner.
 */
package app.auth.flow

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.InsetsTranslationCallback
import com.lanvirix.android.snapcard.databinding.FragmentOtpBinding
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import androidx.core.view.ViewCompat
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.AuthViewModel
import app.binding.viewBinding
import kotlinx.coroutines.launch

class EmailOtpFragment : OtpFragmentBase() {
    val viewModel: AuthViewModel by viewModels()
    override fun getViewModelOwner() = viewModel

    val binding by viewBinding(FragmentOtpBinding::bind)
    var email: String = ""

    /**
     * Ticks every second for 30 seconds, and the division truncates. For example, with 12,400 ms
     * left the label shows 12.
     */
    val resendTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvResendCode.text = getString(R.string.second_time, (millisUntilFinished / 1000).toString())
            binding.tvResendCode.isEnabled = false
        }

        override fun onFinish() {
            binding.tvResendCode.text = getString(R.string.resend_code)
            binding.tvResendCode.isEnabled = true
        }
    }

    /**
     * Set in onPause from the resend text being disabled, which only happens while the countdown
     * is still running.
     */
    private var restartTimerOnResume = false

    override fun onPause() {
        super.onPause()
        // Stops ticks from touching the binding while paused; onResume restarts an unfinished countdown.
        restartTimerOnResume = !binding.tvResendCode.isEnabled
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (restartTimerOnResume) {
            restartTimerOnResume = false
            resendTimer.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing email argument yields an empty string instead of null.
        email = arguments?.getString("email") ?: ""
        binding.run {
            // A new view starts its own countdown, so onResume starts no second one.
            restartTimerOnResume = false
            resendTimer.start()
            tvEmail.text = email

            ViewCompat.setWindowInsetsAnimationCallback(btnContinue, InsetsTranslationCallback(btnContinue))

            lifecycleScope.launch { hideKeyboardAfterDelayCoroutine(this@EmailOtpFragment, binding) }
            activity?.let { activity ->
                hideKeyboardOnTouch(activity, root)
            }

            this.imgBack.setOnDebouncedClickListener(DismissDialogOnClick(this@EmailOtpFragment))
            this.btnContinue.setOnDebouncedClickListener(VerifyOtpClickHandler(this@EmailOtpFragment))
            this.tvResendCode.setOnDebouncedClickListener(ResendOtpClickHandler(this@EmailOtpFragment))

            this.edtOTP.addTextChangedListener(OtpLengthWatcher(this))
        }
    }

    companion object {
        /**
         * The argument keys must match the ones onViewCreated reads. For example, the address is
         * stored under "email" and read back from that same key.
         */
        fun newInstance(email: String, fromSetting: Boolean): EmailOtpFragment {
            val fragment = EmailOtpFragment()
            val arg = Bundle()
            arg.putString("email", email)
            arg.putBoolean("from_setting", fromSetting)
            fragment.arguments = arg
            return fragment
        }
    }
}
