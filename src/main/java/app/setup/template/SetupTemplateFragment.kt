package app.setup.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.viewBinding
import app.model.Theme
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

/**
 * The adapter shares the `themes` list instance with this fragment, so refilling `themes` changes
 * what the adapter shows. `selectedIndex` follows the adapter positions from `onItemClick`.
 */
class SetupTemplateFragment : HiltSetupTemplateFragment() {
    companion object

    private val binding by viewBinding(FragmentSetupTemplateBinding::bind)
    private val viewModel by activityViewModels<SetupProfileViewModel>()

    private val themes = mutableListOf<Theme>()
    private var selectedIndex: Int = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // `selectedIndex` starts at 0, so pressing Continue without tapping a tile applies the
        // defaults below.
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
            // `getOrNull` returns null until themes have loaded or when the index is out of range,
            // so the tap does nothing then.
            themes.getOrNull(selectedIndex)?.let { theme ->
                val url = theme.image?.src
                ThemePreviewDialog().apply {
                    arguments = Bundle().apply {
                        putString("ARG_IMAGE", url)
                    }
                }.show(parentFragmentManager, ThemePreviewDialog::class.java.name)
            }
        }

        // A result under this key runs the same path as tapping Continue. The listener is bound to
        // the view lifecycle, so it is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_APPLY_THEMES",
            viewLifecycleOwner,
        ) { _, _ ->
            binding.btnContinue.performClick()
        }

        val adapter =
            TemplateAdapter(themes).apply {
                onItemClick = { position ->
                    selectedIndex = position
                    (binding.recyclerviewTemplate.adapter as? TemplateAdapter)?.selectTheme(position)
                }
            }
        binding.recyclerviewTemplate.apply {
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        viewModel.repository
            .getThemes()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess { templates ->
                themes.clear()
                themes.addAll(templates)
                // A full refresh is needed because the whole list was replaced.
                binding.recyclerviewTemplate.adapter?.notifyDataSetChanged()
            }.onError { error ->
                showSnackbar(binding.root, error.message)
            }.launchIn(lifecycleScope)
    }

    override fun getViewModelOwner(): BaseViewModel = viewModel
}
