/*
 * Shows the template step of profile setup: a three-column grid of themes fetched from the
 * network, with a Preview action and a Continue action. The theme list and the selected index are
 * kept in @JvmField fields, and the fragment itself is handed to EventItemClickFunction and
 * RequestTemplatesCoroutine. Continue moves the host activity on. When index 0 is selected, it
 * also writes a fixed default style into the profile of the activity-scoped view model. A fragment
 * result keyed "REQUEST_APPLY_THEMES" sends the flow back through Continue.
 */
package app.setup.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.viewBinding
import app.model.Theme
import app.ui.binding.RecyclerButtonsBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import ui.theme.ThemePreviewDialog
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSetupTemplateBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import kotlinx.coroutines.flow.launchIn

class SetupTemplateFragment : HiltSetupTemplateFragment() {
    companion object

    val binding by viewBinding(FragmentSetupTemplateBinding::bind)
    /**
     * Scoped to the activity, so the profile edited here is the same instance any other fragment
     * of that activity gets.
     */
    val viewModel by activityViewModels<SetupProfileViewModel>()

    /**
     * This same list is passed to TemplateAdapter, so its index 0 pairs with the create-your-own
     * tile.
     */
    @JvmField val themes = arrayListOf<Theme>()
    /**
     * Starts at 0, so pressing Continue without tapping a tile applies the default style.
     */
    @JvmField var selectedIndex: Int = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not a SetupProfileActivity, the step change is skipped but the defaults
        // below are still written.
        binding.btnContinue.setOnDebouncedClickListener {
            (activity as? SetupProfileActivity)?.goToNextStep()
            // Position 0 is the "create your own" tile: start from the default style
            if (selectedIndex == 0) {
                viewModel.profile.apply {
                    fontColor = "#06071F"
                    buttonFontColor = "#06071F"
                    buttonStyle = getString(R.string.outline_pill)
                    buttonOutlineColor = "#06071F"
                    pageBackground = "solid"
                    pageBackgroundColorValue = "#FFFFFF"
                    layoutOverlayValue = "#010F3D9E"
                    buttonShadowColor = "#06071F"
                    buttonColor = "#FFFFFF"
                }
            }
        }
        binding.tvPreviewBottom.setOnDebouncedClickListener {
            // getOrNull opens nothing when the index is past the list, for example before the
            // themes arrive. A theme with no image passes a null URL.
            themes.getOrNull(selectedIndex)?.let { theme ->
                val url = theme.image?.src
                ThemePreviewDialog().apply {
                    arguments = Bundle().apply {
                        putString("ARG_IMAGE", url)
                    }
                }.show(parentFragmentManager, ThemePreviewDialog::class.java.name)
            }
        }

        // Tied to the view lifecycle, so the result is only delivered while the view is started,
        // and the listener is removed with the view. It reuses Continue's click handler rather
        // than copying it.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_APPLY_THEMES",
            viewLifecycleOwner,
        ) { _, _ ->
            binding.btnContinue.performClick()
        }

        val adapter =
            TemplateAdapter(themes).apply {
                // Selects the tile and writes its theme into the card (the first tile clears it).
                onItemClick = { position -> EventItemClickFunction(this@SetupTemplateFragment).invoke(position) }
            }
        binding.recyclerviewTemplate.apply {
            // Three columns, matching the width that each adapter holder divides by three.
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        // Collected in the fragment's lifecycleScope, not the view's, so collection runs until the
        // fragment itself is destroyed. Failures show a snackbar on the root view.
        viewModel.networkRepository
            .getThemes()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            // The list gets the "create your own" tile first, then the server's themes.
            .onSuccess(RequestTemplatesCoroutine(this, null) as suspend (Any) -> Unit)
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }.launchIn(lifecycleScope)
    }

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * The same layout under the hand-written binding's names: Continue, the grid and Preview.
     */
    fun getButtonsBinding() = RecyclerButtonsBinding(binding.root, binding.btnContinue, binding.recyclerviewTemplate, binding.tvPreviewBottom)
}
