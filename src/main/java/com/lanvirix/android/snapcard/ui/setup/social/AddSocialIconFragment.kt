/*
 * Builds a form for entering or editing one social profile entry: newInstance packs a SocialIcon
 * and a setup flag into the arguments, and onViewCreated reads them back to switch the layout
 * between a phone form with a country-code prefix and a single user-id field. Clicks and text
 * changes are handed to handler objects that receive the fragment or its binding. The
 * activity-scoped CardEditViewModel is exposed to the base class through getViewModelOwner.
 * countryCode is shared state, written by the locale lookup, by parsing a stored phone value, and
 * by the country selection result.
 */
package com.lanvirix.android.snapcard.ui.setup.social

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.model.SocialIcon
import app.setup.socialicon.AddSocialIconFragmentBase
import app.setup.socialicon.CloseClickHandler
import app.setup.socialicon.EnableButtonTextWatcher
import app.setup.socialicon.EnableButtonWatcher
import app.setup.socialicon.FocusSocialFieldsCoroutine
import app.setup.socialicon.ShowHelpDialogClickHandler
import app.setup.socialicon.ShowSocialDialogClickHandler
import app.setup.socialicon.SubmitSocialIconClickHandler
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.toFlagEmoji
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentAddSocialIconBinding
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import app.binding.viewBinding
import java.util.Locale

class AddSocialIconFragment : AddSocialIconFragmentBase() {

    companion object {
        private const val ARG_SOCIAL_ICON = "ARG_SOCIAL_ICON"
        private const val ARG_OPEN_FROM_SETUP = "ARG_OPEN_FROM_SETUP"
        private const val REQUEST_SELECT_COUNTRY = "REQUEST_SELECT_COUNTRY"

        /**
         * The argument keys are private, so this is the way to supply the icon and flag that
         * onViewCreated reads.
         */
        fun newInstance(socialIcon: SocialIcon, isOpenFromSetup: Boolean): AddSocialIconFragment {
            val fragment = AddSocialIconFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_SOCIAL_ICON, socialIcon)
            bundle.putBoolean(ARG_OPEN_FROM_SETUP, isOpenFromSetup)
            fragment.arguments = bundle
            return fragment
        }
    }

    var socialIcon: SocialIcon? = null
    val binding: FragmentAddSocialIconBinding by viewBinding(FragmentAddSocialIconBinding::bind)

    /**
     * activityViewModels scopes this to the host activity, so every fragment in that activity sees
     * the same instance.
     */
    val viewModel: CardEditViewModel by activityViewModels()

    override fun getViewModelOwner() = viewModel

    /**
     * Starts empty and keeps only the last value written. The locale lookup, the stored-value
     * parse and the selection result each overwrite it.
     */
    var countryCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnDebouncedClickListener(CloseClickHandler(this))
        binding.tvSave.setOnDebouncedClickListener(SubmitSocialIconClickHandler(this))
        binding.edtUserId.addTextChangedListener(EnableButtonWatcher(binding))
        binding.edtPhone.addTextChangedListener(EnableButtonTextWatcher(binding))
        binding.tvCodeNumber.setOnDebouncedClickListener(ShowSocialDialogClickHandler(this))
        binding.imgTooltip.setOnDebouncedClickListener(ShowHelpDialogClickHandler(this))

        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. Only
        // countryCode changes here, and tvCodeNumber keeps its earlier text. A result without
        // "code_country" sets it to empty.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_SELECT_COUNTRY,
            viewLifecycleOwner
        ) { _, bundle ->
            countryCode = bundle.getString("code_country").orEmpty()
        }

        val args = arguments
        socialIcon = if (args != null) {
            // API 33 and up has the typed getParcelable. Older releases fall back to the untyped
            // call, where the safe cast gives null if the stored object is not a SocialIcon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_SOCIAL_ICON, SocialIcon::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_SOCIAL_ICON) as? SocialIcon
            }
        } else {
            null
        }

        // A missing arguments bundle counts the same as the flag being true, so both pick the edit
        // string.
        binding.tvTitle.text =
            if (args == null || args.getBoolean(ARG_OPEN_FROM_SETUP))
                getString(R.string.set_up_edit_social_icon_dialog, socialIcon?.title)
            else
                getString(R.string.set_up_social_icon_dialog, socialIcon?.title)

        // The check is an exact, case-sensitive match on the name.
        if (socialIcon?.name == "Phone") {
            val countryIso = Locale.getDefault().country
            // The prefix is the first array entry containing the locale's country, minus its last
            // three characters. A 10-character entry yields its first 7, and no match gives empty.
            countryCode = resources.getStringArray(R.array.country_codes).firstOrNull {
                it.contains(countryIso)
            }?.let { it.substring(0, it.length - 3) } ?: ""

            binding.tvCodeNumber.text = getString(
                R.string.prefix_country_code,
                countryIso.toFlagEmoji(),
                countryCode
            )

            if (args != null && args.getBoolean(ARG_OPEN_FROM_SETUP)) {
                // Edit mode first shows the whole stored value. The parse below then replaces it
                // with the part after ")".
                if (socialIcon?.value != null) binding.edtPhone.setText(socialIcon?.value)
                else binding.edtPhone.hint = socialIcon?.placeholder

                // on edit mode
                socialIcon?.value?.let {
                    if (it.contains(")")) {
                        val closeParenthesis = it.indexOf(")")
                        binding.edtPhone.setText(it.substring(closeParenthesis + 1))
                        val codes = resources.getStringArray(R.array.country_codes)
                        // The text from index 2 up to the first ")" is used to find the matching
                        // entry. If ")" sits at index 6, that is characters 2 to 5, and the phone
                        // field gets everything from index 7.
                        val string = it.substring(2, closeParenthesis)
                        var code = codes.firstOrNull { list ->
                            list.contains(string)
                        }
                        // countryCode is cut from the whole matched entry, before the comma
                        // trimming below changes code.
                        countryCode = code?.let { entry -> entry.substring(0, entry.length - 3) } ?: ""
                        // When no entry matched, code is null and the index defaults to 0. The
                        // substring below then stays null, and the flag is passed as null.
                        val commaIndex = code?.indexOf(",") ?: 0
                        // When a comma is present, only the text after it feeds toFlagEmoji.
                        // Without one (-1), the whole entry is used.
                        if (commaIndex != -1) code = code?.substring(commaIndex + 1)
                        binding.tvCodeNumber.text =
                            getString(R.string.prefix_country_code, code?.toFlagEmoji(), countryCode)
                    }
                }
            } else {
                binding.edtPhone.hint = socialIcon?.promotionTitle
            }

            binding.tvTitleIcon.text = getString(R.string.phone_number)
            binding.grPhone.setVisible()
            binding.edtUserId.setInvisible()
        } else {
            if (args != null && args.getBoolean(ARG_OPEN_FROM_SETUP)) {
                if (socialIcon?.value != null) binding.edtUserId.setText(socialIcon?.value)
                else binding.edtUserId.hint = socialIcon?.placeholder
            } else {
                binding.edtUserId.hint = socialIcon?.placeholder
            }

            binding.grPhone.setGone()
            binding.edtUserId.setVisible()
            binding.tvTitleIcon.text = getString(R.string.profile_link, socialIcon?.title)
        }

        // DiskCacheStrategy.ALL stores both the fetched source and the transformed result on disk.
        Glide.with(requireActivity()).load(socialIcon?.icon?.src)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgIconSocial)

        // The tooltip button appears only when the icon has tooltips.
        socialIcon?.tooltips?.let {
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tooltips)
            binding.imgTooltip.setImageDrawable(icon)
            binding.imgTooltip.setVisible()
        }

        // This runs after the setText calls above, so the button starts disabled even when a value
        // was prefilled.
        binding.tvSave.isEnabled = false

        lifecycleScope.launch {
            // socialIcon is a mutable property, so it cannot be smart-cast after the null check,
            // which is why `!!` is used.
            if (socialIcon != null && socialIcon!!.name == "Phone") {
                binding.edtPhone.requestFocus()
            } else {
                binding.edtUserId.requestFocus()
            }
        }
        lifecycleScope.launch { FocusSocialFieldsCoroutine(this@AddSocialIconFragment)() }
    }
}
