/*
 * Edits one social icon entry passed in through the fragment arguments. It fills either a phone
 * field, with a dialing prefix and flag taken from the country_codes array, or a user id field,
 * then loads the icon with Glide. The click listeners and text watchers are helper objects built
 * with this fragment, so countryCode, socialIconModel and socialIcon stay public mutable fields on
 * the fragment. It observes save and delete state on an activity-scoped view model, hiding the
 * save button while a save loads and showing errors as snackbars.
 */
package app.ui.social

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.cardlayout.FragmentResultCallback
import app.binding.viewBinding
import app.model.SocialIcon
import com.lanvirix.android.snapcard.databinding.FragmentEditSocialIconBinding
import app.ui.binding.EditSocialBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.overrideExitRight
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.toFlagEmoji
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.network.response.CardSocialIconResponse
import kotlinx.coroutines.launch
import text.ApiException
import java.util.Locale

class EditSocialFragment : BaseSocialIconFragment() {

    val binding by viewBinding(FragmentEditSocialIconBinding::bind)
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    val viewModel by activityViewModels<CardEditSocialViewModel>()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Holds the dialing prefix: a matched country_codes entry with its last three characters
     * removed, or empty when no entry matches.
     */
    var countryCode = ""
    var socialIconModel: CardSocialIconResponse? = null
    var socialIcon: SocialIcon? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        socialIconModel = if (args != null) {
            // The typed getParcelable overload exists only from API 33. Older versions use the
            // untyped call with a safe cast, so a parcel of another type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_SOCIAL_ICON, CardSocialIconResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_SOCIAL_ICON) as? CardSocialIconResponse
            }
        } else {
            null
        }
        socialIcon = socialIconModel?.socialIcon
        // Copies the stored value onto the icon so that the rest of the setup reads a single
        // object.
        socialIcon?.value = socialIconModel?.value
        binding.tvTitle.text = getString(R.string.set_up_edit_social_icon_dialog, socialIcon?.title)
        // The phone layout is chosen only when the icon name is exactly "Phone"; every other name
        // gets the user id field.
        if (socialIcon?.name == "Phone") {
            // Locale.getDefault().country can be empty, and every string ends with "", so the
            // first entry would then match.
            val country = Locale.getDefault().country
            val resCountryCode = resources.getStringArray(R.array.country_codes)
                .firstOrNull { it.endsWith(country) }
            // For an entry shaped like "+1,US", dropping the last three characters leaves "+1".
            countryCode = resCountryCode?.substring(0, resCountryCode.length - 3) ?: ""
            binding.tvCodeNumber.text =
                getString(R.string.prefix_country_code, country.toFlagEmoji(), countryCode)
            if (socialIcon?.value != null) {
                binding.edtPhone.setText(socialIcon?.value)
            } else {
                binding.edtPhone.hint = socialIcon?.placeholder
            }
            // A stored value ending in ")" replaces the field text set above with the text after
            // its first ")". The characters from index 2 up to that ")" are then matched against
            // the end of a country_codes entry to recover the prefix and flag.
            socialIcon?.value?.let {
                if (it.endsWith(")")) {
                    val indexBraket = it.indexOf(")")
                    binding.edtPhone.setText(it.substring(indexBraket + 1))
                    val resCountryCode = resources.getStringArray(R.array.country_codes).firstOrNull { code ->
                        code.endsWith(it.substring(2, indexBraket))
                    }
                    countryCode = resCountryCode?.substring(0, resCountryCode.length - 3) ?: ""
                    // indexOfFlag is the comma position in the matched entry, or 0 when nothing
                    // matched. In that case resCountryCode is null, so flag is also null.
                    val indexOfFlag =
                        if (resCountryCode != null) resCountryCode.indexOf(",") else 0
                    val flag =
                        if (indexOfFlag != -1) resCountryCode?.substring(indexOfFlag + 1, resCountryCode.length) else resCountryCode
                    binding.tvCodeNumber.text = getString(
                        R.string.prefix_country_code,
                        flag?.let { flagString ->
                            flagString.toFlagEmoji()
                        },
                        countryCode
                    )
                }
            }
            binding.tvTitleIcon.text = getString(R.string.phone_number)
            binding.grPhone.setVisible()
            // setInvisible on the hidden field here, while the other branch uses setGone for the
            // phone group.
            binding.edtUserId.setInvisible()
        } else {
            if (socialIcon?.value != null) {
                binding.edtUserId.setText(socialIcon?.value)
            } else {
                binding.edtUserId.hint = socialIcon?.placeholder
            }
            binding.grPhone.setGone()
            binding.edtUserId.setVisible()
            binding.tvTitleIcon.text = getString(R.string.profile_link, socialIcon?.title)
        }
        // DiskCacheStrategy.ALL caches both the fetched source and the transformed image on disk.
        Glide.with(requireActivity())
            .load(socialIcon?.icon?.src)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgIconSocial)
        // The tooltip image is set and shown only when tooltips is non-null; otherwise it stays as
        // the layout defines it.
        if (socialIcon?.tooltips != null) {
            val tooltipIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tooltips)
            binding.imgTooltip.setImageDrawable(tooltipIcon)
            binding.imgTooltip.setVisible()
        }
        // Set before the switch listener below is registered, so the initial state does not enable
        // saving.
        binding.btnSwitch.isChecked = socialIconModel?.hided == true
        // Saving stays off until a change is made, for example by toggling the switch.
        binding.tvSave.isEnabled = false
        lifecycleScope.launch {
            with(viewModel) {
                // The observers are bound to viewLifecycleOwner, so they detach when the view is
                // destroyed.
                editSocialProfileUiState.observe(viewLifecycleOwner) {
                    // Hiding the button while loading blocks repeat saves. It comes back only on
                    // error.
                    it.onLoading { binding.tvSave.setInvisible() }
                        .onError {
                            // A null error is replaced by a bare Throwable so that the
                            // ApiException always has a cause.
                            EventSaveClickedHandler(this@EditSocialFragment)(ApiException(it ?: Throwable()))
                            binding.tvSave.setVisible()
                        }
                }
                // Only errors are handled for this state; no loading or success change is shown.
                onCurrentPlatformUiState.observe(viewLifecycleOwner) {
                    it.onError {
                        EventDeleteClickedHandler(this@EditSocialFragment)(ApiException(it ?: Throwable()))
                    }
                }
            }
        }
        binding.imgBack.setOnDebouncedClickListener {
            // Dispatches back first, then applies the exit-right transition to the activity.
            activity?.onBackPressedDispatcher?.onBackPressed()
            activity?.overrideExitRight()
        }
        binding.tvSave.setOnDebouncedClickListener(SaveSocialIconClickListener(this))
        // Each watcher receives the root view, the field it watches and the save button.
        binding.edtUserId.addTextChangedListener(EmailTextWatcher(this, EditSocialBinding(binding.root, binding.edtUserId, binding.tvSave)))
        binding.edtPhone.addTextChangedListener(UserIdTextWatcher(EditSocialBinding(binding.root, binding.edtPhone, binding.tvSave), this))
        binding.tvCodeNumber.setOnDebouncedClickListener(OpenSocialDialogClickListener(this))
        binding.imgTooltip.setOnDebouncedClickListener(TooltipDialogClickListener(this))
        binding.tvDelete.setOnDebouncedClickListener(DeleteSocialIconClickListener(this))
        binding.btnSwitch.setOnCheckedChangeListener { _, isChecked ->
            socialIconModel?.hided = isChecked
            binding.tvSave.isEnabled = true
        }
        // Results for "REQUEST_SELECT_COUNTRY" from the parent fragment manager go to
        // FragmentResultCallback, and the listener is removed when the view lifecycle ends.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_SELECT_COUNTRY",
            viewLifecycleOwner,
            FragmentResultCallback(this, 1)
        )
    }

    companion object {
        /**
         * Arguments key under which the CardSocialIconResponse is read.
         */
        const val ARG_SOCIAL_ICON = "ARG_SOCIAL_ICON"
    }
}
