/*
 * Sets up the phone-number sign-up screen. It keeps the continue button above the keyboard and
 * opens the keyboard on the phone field after a delay. It also fills the dial prefix and flag from
 * the device locale. Continue and the code label hand off to SubmitPhoneClickListener and
 * ShowDialogClickListener, which both receive this fragment. A country picked in a child fragment
 * comes back as the REQUEST_SELECT_COUNTRY fragment result.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.CallbackDispatcher
import app.binding.viewBinding
import app.ui.InsetsTranslationCallback
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.showKeyboardFor
import app.ui.util.toFlagEmoji
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentPhoneBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignUpPhoneFragment : PhoneFragmentBase() {

    companion object {
        const val REQUEST_SELECT_COUNTRY = "REQUEST_SELECT_COUNTRY"
    }

    override fun getViewModelOwner(): BaseViewModel? = null
    val viewModel: SetupProfileViewModel by activityViewModels()

    val binding by viewBinding(FragmentPhoneBinding::bind)

    /**
     * Set in onViewCreated, and it stays empty when no country list entry matches the locale's
     * country.
     */
    var countryCode: String = ""
    /**
     * Starts as the locale's country, and onViewCreated does not update it.
     */
    var countryIso: String = java.util.Locale.getDefault().country

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Keeps the continue button above the keyboard while it animates in and out
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.btnContinue,
            InsetsTranslationCallback(binding.btnContinue)
        )

        // Launched in the fragment's lifecycleScope, so the delayed keyboard request is dropped if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)
            requireActivity().showKeyboardFor(binding.edtPhone)
        }

        activity?.hideKeyboardOnTouch(binding.root)

        val country = java.util.Locale.getDefault().country
        // Entries end with the country code; the last three characters are dropped to keep the dial prefix
        val countryCodeLine = resources.getStringArray(R.array.country_codes)
            .find { it.endsWith(country) }
            // A locale without a country would match every entry.
            ?.takeIf { country.isNotEmpty() }
            ?.dropLast(3) ?: ""
        countryCode = countryCodeLine

        binding.tvCodeNumber.text = getString(
            R.string.prefix_country_code,
            country.toFlagEmoji(),
            countryCode
        )

        binding.imgBack.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnContinue.setOnDebouncedClickListener(SubmitPhoneClickListener(this))
        binding.tvCodeNumber.setOnDebouncedClickListener(ShowDialogClickListener(this))

        // Because it is bound to viewLifecycleOwner, results arrive only while the view is at
        // least STARTED, and the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            REQUEST_SELECT_COUNTRY,
            viewLifecycleOwner,
            CallbackDispatcher(this, 5)
        )
    }
}
