/*
 * Runs the phone-number entry step. It derives a dial code for the device locale's country, shows
 * it with a flag and changes the title and description when opened from settings. Back, continue
 * and code-picker clicks go to listener objects built with this fragment. The picker's choice
 * returns through a fragment result listener on the child fragment manager.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.flow.DismissOnClick
import app.auth.flow.OpenDialogOnClick
import app.auth.flow.PhoneFragmentBase
import app.auth.flow.PhoneShowKeyboardHandler
import app.auth.flow.PhoneSubmitClick
import app.binding.viewBinding
import app.callbacks3.MultiCallback
import app.ui.InsetsTranslationCallback
import app.ui.sheet.BaseViewModel
import app.ui.util.toFlagEmoji
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import androidx.core.view.ViewCompat
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentPhoneBinding
import kotlinx.coroutines.launch
import java.util.Locale

class PhoneFragment : PhoneFragmentBase() {

    val binding by viewBinding(FragmentPhoneBinding::bind)

    companion object {
        fun newInstance(
            isFromAddPhone: Boolean,
            isFromSetting: Boolean,
        ): PhoneFragment {
            val fragment = PhoneFragment()
            val args = Bundle()
            args.putBoolean("is_from_setting", isFromSetting)
            args.putBoolean("is_add_phone", isFromAddPhone)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, unlike the activity-scoped one in OtpPhoneFragment, and
     * getViewModelOwner returns null rather than this instance.
     */
    val viewModel by viewModels<AuthViewModel>()

    var countryCode: String = ""

    // ISO code of the country the dial code belongs to
    var selectedCountry = Locale.getDefault().country

    override fun getViewModelOwner(): BaseViewModel? {
        return null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.btnContinue,
            InsetsTranslationCallback(binding.btnContinue)
        )
        lifecycleScope.launch { PhoneShowKeyboardHandler(this@PhoneFragment, binding)() }
        activity?.hideKeyboardOnTouch(binding.root)

        val country = Locale.getDefault().country
        val array: Array<String> = resources.getStringArray(R.array.country_codes)
        // Takes the first entry containing the locale's country code anywhere, so array order
        // decides between several matches. If none matches, countryCode stays empty beside the
        // flag.
        val resultArray: String? = array.firstOrNull { v ->
            v.contains(country)
        }
        // Drops the last three characters of the matched entry, so a 7-character entry keeps its
        // first 4.
        countryCode = resultArray?.substring(0, resultArray.length - 3) ?: ""
        binding.tvCodeNumber.text = getString(
            R.string.prefix_country_code,
            country.toFlagEmoji(),
            countryCode
        )

        // A missing key reads as false and == true also covers null arguments, so outside settings
        // the layout's own texts stay.
        if (arguments?.getBoolean("is_from_setting") == true) {
            val isFromAddPhone = arguments?.getBoolean("is_add_phone") == true
            binding.tvEnterCode.text = getString(
                if (isFromAddPhone)
                    R.string.add_phone_title
                else
                    R.string.update_phone_title
            )
            binding.tvPhoneDesc.text = getString(
                if (isFromAddPhone)
                    R.string.add_phone_desc
                else
                    R.string.update_phone_desc
            )
        }
        // click listeners
        binding.imgBack.setOnDebouncedClickListener(DismissOnClick(this))
        binding.btnContinue.setOnDebouncedClickListener(PhoneSubmitClick(this))
        binding.tvCodeNumber.setOnDebouncedClickListener(OpenDialogOnClick(this))

        // Tied to the view lifecycle, so the listener goes away with the view; the key must match
        // the sender's, and the picker is shown on this fragment's child manager (OpenDialogOnClick).
        childFragmentManager.setFragmentResultListener(
            "REQUEST_SELECT_COUNTRY",
            viewLifecycleOwner,
            MultiCallback(this, 1)
        )
    }
}
