/*
 * Edits the font and font colour of the profile held by an activity-scoped view model. The swatch
 * opens a colour dialog handled by ColorSelectListener, and a tap on a font row writes that font's
 * id to the profile; both paths then post an empty "REQUEST_FONT" result. Fonts load from the
 * repository into a list shared with the adapter. The adapter's selection is then pointed at the
 * profile's current font.
 */
package app.ui.editfont

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.model.CardFont
import app.ui.sheet.BaseMvpFragment
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding
import com.skydoves.colorpickerview.ColorPickerDialog
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentEditFontBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class EditFontFragment : HiltEditFontFragment() {
    val binding by viewBinding(FragmentEditFontBinding::bind)
    @JvmField
    val fonts = arrayListOf<CardFont>()
    val profileViewModel by activityViewModels<CardEditProfileViewModel>()

    override fun getViewModelOwner(): BaseViewModel = profileViewModel

    // Neutral colour as "#RRGGBB", used while the profile has no font colour
    fun defaultFontColor(): String = String.format(
        "#%06X",
        ContextCompat.getColor(requireContext(), R.color.colorNeutral1) and 0xFFFFFF
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.view.setOnDebouncedClickListener {
            val colorPickerDialog = ColorPickerDialog.Builder(requireContext())
            colorPickerDialog.setTitle(getString(R.string.colors))
            colorPickerDialog.colorPickerView
                ?.setPreferenceName("MyColorPickerDialog")
            colorPickerDialog.setPositiveButton(
                getString(R.string.select),
                ColorSelectListener(this)
            )
            colorPickerDialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            // Alpha chosen on the slide bar only reaches the swatch; ColorSelectListener drops it
            // from the text and the saved colour.
            colorPickerDialog.attachAlphaSlideBar(true)
            colorPickerDialog.attachBrightnessSlideBar(true)
            colorPickerDialog.create()
            colorPickerDialog.show()
        }

        // The adapter keeps this same list object, so filling fonts later and calling
        // notifyDataSetChanged is enough to show the loaded fonts.
        val adapter = FontAdapter(fonts)
        adapter.onFontSelected = {
            profileViewModel.profile?.font = fonts[it].id
            setFragmentResult("REQUEST_FONT", Bundle())
        }
        binding.recyclerView.adapter = adapter
        // With no saved colour, defaultFontColor masks off the alpha, so 0xFF336699 becomes
        // "#336699", the same six-digit form the picker stores.
        binding.textView.text = (profileViewModel.profile?.fontColor
            ?: defaultFontColor())
        binding.view.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(
                    profileViewModel.profile?.fontColor
                        ?: defaultFontColor()
                )
            )
        profileViewModel.repository.getFonts()
            .withLoading(profileViewModel)
            .withErrorHandling(profileViewModel)
            .onSuccess {
                // The contents are replaced rather than the list itself, since the adapter holds
                // this list object; null data gives an empty list, and the order is then reversed
                // in place.
                fonts.clear()
                fonts.addAll(it.data ?: listOf())
                fonts.reverse()
                var selected =
                    fonts.indexOfFirst { it.id == profileViewModel.profile?.font }
                // A missing profile or an unknown font id selects the first row, e.g. ids [7, 3]
                // with profile font 9 gives 0.
                if (selected == -1) selected = 0
                (binding.recyclerView.adapter as? FontAdapter)?.apply {
                    selectedPosition = selected
                    // Both are set so that the next tap refreshes this row when it clears the old
                    // highlight.
                    lastSelectedPosition = selected
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(lifecycleScope)
    }

    companion object
}
