/*
 * Shows the available themes in a three-column grid, with an empty entry added at the top for no
 * theme, and marks the profile's current theme once the repository returns the list. A tap either
 * clears the theme, goes through the purchase flow, or opens ThemePreviewDialog on this fragment's
 * child fragment manager. The dialog's select button posts REQUEST_APPLY_THEMES back to that same
 * manager, where onViewCreated registers the listener, so both must keep using
 * childFragmentManager.
 */
package ui.theme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.FeatureTag
import app.binding.viewBinding
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import app.model.Theme
import app.setup.template.TemplateAdapter
import app.tasks.ActionAdapter
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.databinding.FragmentEditThemeBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import kotlinx.coroutines.flow.launchIn

class EditThemeFragment : BaseFragment() {

    val binding by viewBinding(FragmentEditThemeBinding::bind)
    /**
     * Set to the tapped position on every in-range tap, even when only a preview or a purchase
     * prompt follows.
     */
    var selectedPosition = 0
    val viewModel: CardEditProfileViewModel by activityViewModels()
    /**
     * The same list instance is handed to TemplateAdapter, so it is changed in place and the
     * adapter is told to redraw rather than given a new list.
     */
    val themes = arrayListOf<Theme>()

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        const val REQUEST_APPLY_THEMES = "REQUEST_APPLY_THEMES"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TemplateAdapter(themes)
        adapter.onItemClick = ::eventThemeItemClicked
        binding.recyclerViewThemes.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewThemes.adapter = adapter
        // The preview dialog is shown with childFragmentManager and posts its result to its parent
        // manager, so its result lands on this listener.
        childFragmentManager.setFragmentResultListener(
            REQUEST_APPLY_THEMES, this, ActionAdapter(this, 0)
        )
        viewModel.repository.getThemes()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess {
                themes.clear()
                // Empty entry at the top stands for "no theme"
                val intro = Theme()
                themes.add(0, intro)
                themes.addAll(it.data ?: emptyList())

                // When the paywall state reports enabled, every entry is marked non-premium, and
                // every tap in eventThemeItemClicked then takes the preview branch.
                with(PaywallState.Companion.getInstance()) {
                    if (this?.enabled == true) {
                        themes.forEach {
                            it.isPremium = false
                        }
                    }
                }

                if (viewModel.profile?.theme == null) {
                    (binding.recyclerViewThemes.adapter as? TemplateAdapter)?.selectTheme(0)
                } else {
                    // If the saved id matches no entry, indexOfFirst yields -1, and that value is
                    // passed to selectTheme as it is.
                    viewModel.profile?.theme?.let { themeId ->
                        val index = themes.indexOfFirst {
                            it.id == themeId
                        }
                        (binding.recyclerViewThemes.adapter as? TemplateAdapter)?.selectTheme(index)
                    }
                }

                // Needed because the entries were changed in place on the list the adapter already
                // holds.
                binding.recyclerViewThemes.adapter?.notifyDataSetChanged()
            }.onError {
                showSnackbar(binding.root, it.message)
            }.launchIn(lifecycleScope)
    }

    private fun eventThemeItemClicked(position: Int) {
        val theme = themes.getOrNull(position) ?: return
        // The gated branch runs when the paywall state is null or not enabled and the theme's
        // isPremium is true or null; position 0, the no-theme entry, is applied at once without a
        // preview.
        if (PaywallState.Companion.getInstance()?.enabled != true && theme.isPremium != false) {
            if (position==0){
                viewModel.profile?.theme = null
                (binding.recyclerViewThemes.adapter as? TemplateAdapter)?.selectTheme(position)
                // "No theme" is a change to save, as a theme applied from its preview is.
                setFragmentResult("REQUEST_EDIT_THEMES", Bundle())
            }else {
                // The preview opens only from the purchase callback; selectedPosition is set there
                // and is also set right away below.
                paywallController?.requestPurchased(FeatureTag.PROFESSIONAL_CARD_TEMPLATES) {
                    selectedPosition = position
                    showPreview(theme.image?.src ?: "")
                }
            }

        } else {
            val previewImage = theme.image?.src ?: ""
            showPreview(previewImage)
        }
        selectedPosition = position
    }

    /**
     * The dialog reads the image from ARG_IMAGE; callers pass an empty string when the theme has
     * no image source.
     */
    private fun showPreview(image: String) {
        ThemePreviewDialog().apply {
            arguments = Bundle().apply {
                putString("ARG_IMAGE", image)
            }
        }.show(childFragmentManager, ThemePreviewDialog::class.java.name)
    }
}
