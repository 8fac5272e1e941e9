package app.auth.flow

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.util.formatPhoneNumber
import app.ui.util.hideSoftKeyboard
import app.ui.util.isValidPhone
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import kotlinx.coroutines.flow.launchIn

/**
 * Returns a lambda that handles click event of the phone sign up submit button.
 *
 * When a valid phone number has been entered it launches the phone otp fragment if opened
 * from settings, otherwise it starts the phone number login request
 */
class PhoneSubmitClick(private val phoneFragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Builds the full number from the country code and typed digits, e.g. code 44 and
        // 7700900123 give +447700900123.
        var number = "+${phoneFragment.countryCode}${phoneFragment.binding.edtPhone.text}"
        if (number.isValidPhone()) {
            phoneFragment.activity?.hideSoftKeyboard(phoneFragment.binding.root)
            // The number goes on in its E164 form, or as typed when it can't be parsed.
            number =
                number.formatPhoneNumber(
                    phoneFragment.selectedCountry,
                    com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164
                )
                    .ifEmpty { number }
            val bundle: Bundle? = phoneFragment.arguments
            // Missing arguments count as not from settings. From settings the number goes straight
            // to the OTP screen, added to the back stack so back returns to phone entry.
            if (bundle != null && bundle.getBoolean("is_from_setting")){
                phoneFragment.activity?.hideSoftKeyboard(phoneFragment.binding.root)
                (phoneFragment.activity as? BaseActivity)?.let{ activity ->
                    activity.replaceFragment(
                        containerId = R.id.frContainer,
                        fragment = OtpPhoneFragment.Companion.newInstance(number, true),
                        addToBackStack = true,
                        t = ReplaceFragmentTransaction
                    )
                }
            } else {
                val viewModel = phoneFragment.viewModel
                // Results are collected in the fragment's lifecycle scope, so collection stops
                // when the fragment is destroyed.
                viewModel.networkRepository.loginWithPhoneNumber(number)
                    .withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess { phoneContinueCoroutine(phoneFragment, number) }
                    .onError { PhoneContinueHandler(phoneFragment, number)(it) }
                    .launchIn(phoneFragment.lifecycleScope)
            }
        } else {
            // An invalid number only shows a toast and no request is sent.
            Toast.makeText(
                phoneFragment.requireContext(),
                phoneFragment.getString(R.string.please_enter_a_valid_phone_number),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
