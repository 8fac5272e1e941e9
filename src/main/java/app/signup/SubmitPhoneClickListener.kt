/*
 * Validates the entered phone number and moves on to OTP entry. With internet and non-empty input,
 * it hides the keyboard and prefixes the fragment's country code. If the result is a valid phone,
 * it opens OtpSignUpPhoneFragment on the back stack through PopUpToAction. Empty or invalid input
 * shows a short toast, and no internet shows the no-internet sheet.
 */
package app.signup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import app.ui.sheet.NoInternetDialogFragment
import app.ui.util.formatPhoneNumber
import app.ui.util.hideSoftKeyboard
import app.ui.util.isValidPhone
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat

class SubmitPhoneClickListener(private val fragment: SignUpPhoneFragment) : (View) -> Unit {
        override fun invoke(p1: View) {
            val context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // False when there is no active network or no capabilities for it.
            val hasInternet =
                connectivityManager.activeNetwork
                    ?.let { connectivityManager.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            if (hasInternet) {
                if (fragment.binding.edtPhone.text.toString().isNotEmpty()) {
                    // The keyboard is hidden before validation, so it also closes when the number
                    // turns out invalid.
                    fragment.activity?.hideSoftKeyboard(fragment.binding.root)
                    // Country code and input are joined as typed: code 1 and input 5551234567 give
                    // +15551234567, and any spaces or dashes in the input stay in the string.
                    var phone = "+" + fragment.countryCode + fragment.binding.edtPhone.text
                    if (phone.isValidPhone()) {
                        // The number is passed on in its E164 form, or as entered when it can't be parsed
                        phone = phone.formatPhoneNumber(fragment.countryIso, PhoneNumberFormat.E164).ifEmpty { phone }
                        (fragment.activity as? BaseActivity)?.let {
                            // Only a BaseActivity host can navigate; any other host leaves the tap
                            // with no effect.
                            it.replaceFragment(
                                containerId = R.id.frContainer,
                                fragment = OtpSignUpPhoneFragment.newInstance(
                                    phone,
                                    false
                                ),
                                addToBackStack = true,
                                t = PopUpToAction
                            )
                        }
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.please_enter_a_valid_phone_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Empty input shows the same message as an invalid number.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_enter_a_valid_phone_number),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                NoInternetDialogFragment.show(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner
                )
            }
        }
    }
