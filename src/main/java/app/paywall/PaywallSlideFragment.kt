/*
 * Shows one paywall slide. newInstance stores the PaywallSlide in the fragment's arguments, and
 * onViewCreated reads it back to fill the title, subtitle and image and to highlight part of the
 * title. ViewBinder builds the view binding after checking that each required child view exists.
 */
package app.paywall

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.model.PaywallSlide
import app.ui.util.highlightSubstring
import app.binding.viewBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentPaywallSlideBinding

class PaywallSlideFragment : BasePaywallSlideFragment() {
    private val binding: FragmentPaywallSlideBinding by viewBinding(ViewBinder)

    companion object {
        // Bundle key that newInstance writes and onViewCreated reads for the slide parcelable.
        private const val PAYWALL_DATA = "paywall_slide_data"

        fun newInstance(paywallSlide: PaywallSlide): PaywallSlideFragment {
            return PaywallSlideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PAYWALL_DATA, paywallSlide)
                }
            }
        }
    }

    /**
     * Looks up the four required children in turn and sets id before each lookup, so the error
     * names the first one missing; the root view is cast to ConstraintLayout and must be one.
     */
    object ViewBinder : (View) -> FragmentPaywallSlideBinding {
        override fun invoke(view: View): FragmentPaywallSlideBinding {
            // Id of the view being looked up, reported if it is missing
            var id = R.id.imgSlide
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (image != null) {
                id = R.id.tvSnapcard
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.tvSubtitle
                    val textSub = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (textSub != null) {
                        id = R.id.tvTitle
                        val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (textTitle != null) {
                            return FragmentPaywallSlideBinding.bind(
                                view as ConstraintLayout,
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable overload is used; below that the untyped result is
        // cast to PaywallSlide.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                PAYWALL_DATA,
                PaywallSlide::class.java
            ) as PaywallSlide?
        } else {
            arguments?.getParcelable<Parcelable?>(PAYWALL_DATA) as PaywallSlide?
        }

        binding.tvTitle.text = getString(data?.titleResource ?: 0)
        binding.tvSubtitle.text = getString(data?.subtitleResource ?: 0)
        binding.imgSlide.setImageResource(data?.imgSlideResource ?: 0)
        // Called after the title text is set; without a slide an empty string is passed as the
        // text to highlight.
        binding.tvTitle.highlightSubstring(
            data?.highLightText ?: "",
            R.color.colorPrimary
        )
    }

    /**
     * Returns null, so this slide supplies no view model owner.
     */
    override fun getViewModelOwner() = null
}
