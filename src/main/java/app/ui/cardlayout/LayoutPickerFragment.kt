/*
 * Lets the user choose between a classic card layout and a banner layout, which is labelled as a
 * form layout when the picker is opened from a form. Arguments set by the factory decide the
 * banner card's image and texts, and which card starts selected. Each select method swaps the
 * check icons and outline backgrounds, then posts the choice under the REQUEST_LAYOUT fragment
 * result key as classic, banner or form. Views come from a binding that BindingFactory builds
 * after confirming that each required child view is present.
 */
package app.ui.cardlayout

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.blocks.CardStyle
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import app.ui.binding.ViewsFormBinding as FragmentLayoutBinding

class LayoutPickerFragment : LayoutFragmentBase() {

    /**
     * Built by the viewBinding delegate using BindingFactory.
     */
    private val binding by viewBinding(BindingFactory)

    companion object {
        // Shared factory; newInstance below only delegates to it.
        val FACTORY = LayoutFragmentFactory()

        fun newInstance(isFromForm: Boolean, layout: String?) = FACTORY.newInstance(isFromForm, layout)
    }

    class LayoutFragmentFactory {
        /**
         * Stores both values as fragment arguments so they survive recreation; a null layout is
         * stored as null and later leads to the classic selection.
         */
        fun newInstance(isFromForm: Boolean, layout: String?): LayoutPickerFragment {
            return LayoutPickerFragment().apply {
                arguments = bundleOf(
                        "ARG_FROM_FORM" to isFromForm,
                        "ARG_LAYOUT" to layout
                )
            }
        }
    }

    object BindingFactory : (View) -> FragmentLayoutBinding {
        override fun invoke(view: View): FragmentLayoutBinding {
            // Each required view is looked up in turn; the first missing one is reported
            var missingId = R.id.imgBanner
            val imgBanner = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBanner)
            if (imgBanner != null) {
                missingId = R.id.imgClassic
                // imgClassic, tvClassic, tvClassicDesc, tvTitle, viewBottomBanner and
                // viewBottomClassic are only checked for presence and are not handed to the
                // binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClassic) != null) {
                    missingId = R.id.imgSelected
                    val imgSelected = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSelected)
                    if (imgSelected != null) {
                        missingId = R.id.imgSelectedBanner
                        val imgSelectedBanner =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSelectedBanner)
                        if (imgSelectedBanner != null) {
                            missingId = R.id.tvBanner
                            val tvBanner = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvBanner)
                            if (tvBanner != null) {
                                missingId = R.id.tvBannerDesc
                                val tvBannerDesc =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvBannerDesc)
                                if (tvBannerDesc != null) {
                                    missingId = R.id.tvClassic
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvClassic)
                                            != null) {
                                        missingId = R.id.tvClassicDesc
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                        R.id.tvClassicDesc) != null) {
                                            missingId = R.id.tvTitle
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                            R.id.tvTitle) != null) {
                                                missingId = R.id.viewBanner
                                                val viewBanner =
                                                        ViewBindings.findChildViewById<View>(view, R.id.viewBanner)
                                                if (viewBanner != null) {
                                                    missingId = R.id.viewBottomBanner
                                                    if (ViewBindings.findChildViewById<View>(view,
                                                                    R.id.viewBottomBanner) != null) {
                                                        missingId = R.id.viewBottomClassic
                                                        if (ViewBindings.findChildViewById<View>(view,
                                                                        R.id.viewBottomClassic) != null) {
                                                            missingId = R.id.viewClassic
                                                            val viewClassic = ViewBindings.findChildViewById<View>(
                                                                    view, R.id.viewClassic)
                                                            if (viewClassic != null) {
                                                                // The binding takes the root cast to
                                                                // ConstraintLayout plus seven of the views found
                                                                // above.
                                                                return FragmentLayoutBinding(view as ConstraintLayout,
                                                                        imgBanner, imgSelected, imgSelectedBanner,
                                                                        tvBanner, tvBannerDesc, viewBanner,
                                                                        viewClassic)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failing id into its package:type/name form for the
            // message.
            throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * This fragment supplies no view model to LayoutFragmentBase.
     */
    override fun getViewModelOwner(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The classic card selects directly through ClassicLayoutClickListener, while a tap on
            // the banner card goes to ViewClickHandler with this fragment.
            viewClassic.setOnDebouncedClickListener(ClassicLayoutClickListener(this@LayoutPickerFragment))
            viewBanner.setOnDebouncedClickListener(ViewClickHandler(this@LayoutPickerFragment))
        }

        // A missing bundle and a missing key both give false, so the banner card then shows its
        // banner texts.
        val isFromForm = arguments?.getBoolean("ARG_FROM_FORM", false) ?: false
        // For example, isFromForm true gives bg_layout_form, the form string and
        // desc_banner_form_layout; false gives ic_banner_layout, the banner string and
        // desc_banner_layout.
        val imgResId = if (isFromForm) R.drawable.bg_layout_form else R.drawable.ic_banner_layout
        val title = if (isFromForm) getString(R.string.form) else getString(R.string.banner)
        val description = if (isFromForm) getString(R.string.desc_banner_form_layout)
                            else getString(R.string.desc_banner_layout)

        binding.apply {
            // The this. prefix is needed to reach the binding's title view, because the local val
            // title above shadows it.
            this.title.text = title
            this.subtitle.text = description
            startIcon.setImageResource(imgResId)
        }

        // Both the BANNER and FORM types start on the banner card, and null or any other value
        // starts on classic. Either branch posts a fragment result right away, so the listener
        // receives the initial choice.
        when (arguments?.getString("ARG_LAYOUT")) {
            CardStyle.BANNER.type, CardStyle.FORM.type -> {
                selectBannerLayout()
            }
            else ->  selectClassicLayout()
        }
    }

    /**
     * Marks the banner card: thumbnail gets the check, endIcon gets the empty mark, and the
     * outline background moves to viewBanner while viewClassic gets bg_social_icon.
     */
    fun selectBannerLayout() {
        with(binding) {
            endIcon.setImageResource(R.drawable.ic_uncheck)
            thumbnail.setImageResource(R.drawable.ic_check)

            viewClassic.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_social_icon)
            viewBanner.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_content_layout_outline)

            // getBoolean without a default yields false when the key is missing, so a picker built
            // without ARG_FROM_FORM reports banner. The key names and values must match what the
            // REQUEST_LAYOUT listener reads.
            setFragmentResult(
                    "REQUEST_LAYOUT",
                    bundleOf(
                            "ARG_LAYOUT" to
                                    if (arguments?.getBoolean("ARG_FROM_FORM") == true) "form"
                                    else "banner"
                    )
            )
        }
    }

    /**
     * Mirror of selectBannerLayout: endIcon gets the check, the outline moves to viewClassic, and
     * the result is always classic regardless of ARG_FROM_FORM.
     */
    fun selectClassicLayout() {
        with(binding) {
            endIcon.setImageResource(R.drawable.ic_check)
            thumbnail.setImageResource(R.drawable.ic_uncheck)

            viewClassic.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_content_layout_outline)
            viewBanner.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_social_icon)

            setFragmentResult(
                    "REQUEST_LAYOUT",
                    bundleOf("ARG_LAYOUT" to "classic")
            )
        }
    }
}

// The hand-written binding names the two layout cards by their place: banner on top, classic below.
private val FragmentLayoutBinding.viewBanner get() = topDivider
/**
 * Extension getters are evaluated on every access, so they always read the current binding's
 * dividers.
 */
private val FragmentLayoutBinding.viewClassic get() = bottomDivider
