/*
 * Builds the screen for adding or editing a phone-button card block, where the user picks a
 * country code, types a number and a title, and picks a layout and animation in tabbed child
 * pages. onViewCreated wires the click and text listeners and registers fragment-result listeners
 * that store the child pages' choices in fields. It also reads an optional existing CardContent to
 * prefill the form. handleCreateCardContent later reads those fields and the edit texts to build a
 * CardContent for the view model. Arguments are expected under the keys written by newInstance.
 */
package dalradex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.ContentBlockType
import app.binding.viewBinding
import app.blocks.BlockType
import app.model.CardContent
import app.model.TabItem
import app.ui.cardlayout.TabPagerAdapter
import app.ui.cardlayout.ViewKind
import app.ui.util.formatPhoneNumber
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.isValidPhone
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.toFlagEmoji
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentDalraDexBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.launchIn
import java.util.Locale

class DalraDexFragment : BaseCardFragment() {

    internal val binding by viewBinding(FragmentDalraDexBinding::bind)

    override val viewModel: CardAddContentViewModel by viewModels()

    /**
     * Sent as phoneLayout. It stays "classic" until a REQUEST_LAYOUT result carries a non-null
     * style.
     */
    internal var layoutStyle = "classic"

    /**
     * Animation id from the REQUEST_ANIMATION result; while it is null the created content has no
     * phoneAnimation.
     */
    internal var source: String? = null

    internal var cardContent: CardContent? = null

    private var tabs =
        arrayOf(
            TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
            TabItem(R.drawable.selector_tab_thumbnail, R.string.tab_thumbnail),
            TabItem(R.drawable.selector_tab_animation, R.string.tab_animation),
        )

    /**
     * Dialing code digits without the "+"; handleCreateCardContent puts a "+" in front of this and
     * the typed number.
     */
    internal var countryCode: String = ""

    /**
     * Region used to format numbers; it starts as the device's country.
     */
    internal var localeCountry = Locale.getDefault().country

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imgBack.setOnDebouncedClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            tvSave.setOnDebouncedClickListener {
                SavePhoneCardLambda(this@DalraDexFragment)(it)
            }

            tvCodeNumber.setOnDebouncedClickListener {
                showPhoneDialog()
            }
            edtPhone.addTextChangedListener(
                PhoneTextWatcher(binding, this@DalraDexFragment),
            )
            edtTitle.addTextChangedListener(
                TitleTextWatcher(binding, this@DalraDexFragment),
            )

            tvDelete.setOnDebouncedClickListener {
                showConfirmationDialog()
            }
        }

        // A result without ARG_LAYOUT leaves the current style unchanged.
        childFragmentManager.setFragmentResultListener("REQUEST_LAYOUT", viewLifecycleOwner) { _, bundle ->
            val style = bundle.getString("ARG_LAYOUT")
            style?.let { layoutStyle = it }
        }

        // Country picker result: it updates the dialing code and formatting region, relabels the
        // code button and clears the phone field.
        childFragmentManager.setFragmentResultListener("REQUEST_SELECT_COUNTRY", viewLifecycleOwner) { _, bundle ->
            val country = bundle.getString("country_full")
            countryCode = bundle.getString("code_country") ?: ""

            localeCountry = country
            localeCountry = bundle.getString("locale_country")

            // Only an empty string falls back to the device country; a missing key leaves
            // localeCountry null.
            if (localeCountry?.isEmpty() == true) {
                localeCountry = Locale.getDefault().country
            }

            binding.tvCodeNumber.text = getString(
                R.string.prefix_country_code,
                country?.toFlagEmoji(),
                countryCode,
            )

            // Clearing the field keeps a number typed for the old code from being combined with
            // the new one.
            binding.edtPhone.setText("")
        }

        childFragmentManager.setFragmentResultListener("REQUEST_ANIMATION", viewLifecycleOwner) { _, bundle ->
            val uriString = bundle.getString("ARG_ANIMATION_ID")

            uriString?.let {
                source = it
            }
        }

        // From API 33 the typed getParcelable overload is used; older versions use the deprecated
        // untyped call with a safe cast, so a wrong type gives null.
        cardContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_card_content", CardContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getParcelable("arg_card_content") as? CardContent)
        }

        with(binding) {
            viewPager.adapter = TabPagerAdapter(
                childFragmentManager,
                cardContent?.phoneLayout,
                cardContent?.phoneThumbnail?.src,
                cardContent?.phoneAnimation,
            )
            // Keeping as many offscreen pages as there are ViewKind entries keeps every tab page
            // alive while the user switches tabs.
            viewPager.offscreenPageLimit = ViewKind.entries.size
            tabLayout.setupWithViewPager(viewPager, false)
            // The first tab is marked activated by hand when the tabs are set up.
            tabLayout.getTabAt(0)?.view?.isActivated = true

            activity?.hideKeyboardOnTouch(scrollView)

            val country = Locale.getDefault().country
            // The first entry containing the device country code is used, so the first match wins.
            val item = resources.getStringArray(R.array.country_codes).find { it.contains(country) }

            // Entries look like "<code>,<country>"; drop the trailing country part
            countryCode = item?.substring(0, item.length - 3) ?: ""

            tvCodeNumber.text =
                getString(R.string.prefix_country_code, country.toFlagEmoji(), countryCode)

            // Only when existing content was passed in: the form is prefilled and switched to edit
            // mode.
            cardContent?.apply {
                try {
                    phone?.let { p ->
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        // If parsing fails, code stays null and is passed on as the text "null".
                        var code: Int? = null
                        try {
                            code =
                                phoneUtil.parse(p, null).countryCode
                        } catch (e: NumberParseException) {
                            e.printStackTrace()
                        }
                        val output = p.formatPhoneNumber(code.toString(), PhoneNumberUtil.PhoneNumberFormat.RFC3966)
                        // RFC3966 output looks like "tel:+1-650-253-0000", so the text between "+"
                        // and the first "-" is the calling code, here "1".
                        val indexPlus = output.indexOf("+")
                        val indexBeforeZero = output.indexOf("-")
                        val countryCode = output.substring(indexPlus + 1, indexBeforeZero)
                        val item =
                            resources.getStringArray(R.array.country_codes)
                                .find { it.contains(countryCode) }
                        // The second comma field of the matching entry is the region used for the
                        // flag, for example "VN" from "84,VN".
                        val initial2 =
                            item?.split(",")?.getOrNull(1)?.trim()

                        tvCodeNumber.text =
                            getString(
                                R.string.prefix_country_code,
                                initial2?.toFlagEmoji(),
                                countryCode,
                            )

                        // The field shows the number in national format for localeCountry, without
                        // the country code already shown on the button.
                        edtPhone.setText(
                            output.formatPhoneNumber(localeCountry, PhoneNumberUtil.PhoneNumberFormat.NATIONAL),
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                edtTitle.setText(phoneTitle)

                tvTitle.text = getString(R.string.edit_phone_button)
                // A null hidden flag shows the switch as off.
                btnSwitch.isChecked = hided ?: false
                grEdit.setVisible()
            }

            // Each tab i gets a custom view with the icon and title of tabs[i]; if the tab does
            // not exist, nothing is set.
            tabs.indices.forEach { i ->
                val customTab =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_tab_add_content, null)
                customTab.findViewById<ImageView>(R.id.imgTab)
                    .setImageResource(tabs[i].iconResource)
                customTab.findViewById<TextView>(R.id.tvTitle).text = getString(
                    tabs[i].titleResource,
                )
                tabLayout.getTabAt(i)?.setCustomView(customTab)
            }
        }
    }

    /**
     * Collects the form state into a new phone block and saves it; on success it closes the
     * screen.
     */
    fun handleCreateCardContent(cardId: String?) {
        val argCardId = arguments?.getString("ARG_CARD_ID")
        val type = BlockType.PHONE_BUTTON.type
        val layout = layoutStyle
        // Example: countryCode "44" and typed "7911 123456" give "+447911 123456" before it is
        // formatted for localeCountry.
        val phone = "+" + countryCode + binding.edtPhone.text
        val phoneE164 = phone.formatPhoneNumber(localeCountry)
        val phoneTitle = binding.edtTitle.text.toString()
        val animation = source
        // Priority is cardSize + 1, so the block comes after the existing ones; if the host is not
        // CardAddContentActivity, this falls back to priority 1.
        val size = (activity as? CardAddContentActivity)?.cardSize ?: 0

        val content =
            CardContent(
                card = argCardId,
                type = type,
                priority = size + 1,
                phoneLayout = layout,
                phone = phoneE164,
                phoneTitle = phoneTitle,
                phoneAnimation = animation,
            )

        // The flow is collected in lifecycleScope. Success logs analytics, sets hasResult and goes
        // back. Any error shows its message in a snackbar.
        viewModel.createCardContent(content)
            .onSuccess {
                getAnalyticsHelper()?.logContentCreate(ContentBlockType.PHONE.condition)
                (activity as? CardAddContentActivity)?.hasResult = true
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .onError { exception -> showSnackbar(binding.root, exception.message) }
            .launchIn(lifecycleScope)
    }

    /**
     * Save is enabled only when both fields have text and the phone text passes isValidPhone.
     */
    fun updateSaveButtonState() {
        with(binding) {
            tvSave.isEnabled =
                !edtTitle.text.isNullOrEmpty() &&
                !edtPhone.text.isNullOrEmpty() &&
                edtPhone.text.toString().isValidPhone()
        }
    }

    companion object Factory {
        /**
         * Stores the card id and the content under the same keys that onViewCreated and
         * handleCreateCardContent read.
         */
        fun newInstance(cardId: String?, cardContent: CardContent?) =
            DalraDexFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("ARG_CARD_ID", cardId)
                        putParcelable("arg_card_content", cardContent)
                    }
            }
    }
}
