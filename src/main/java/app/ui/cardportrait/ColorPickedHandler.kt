/*
 * Applies a picked colour to the shared card view model: the profile takes it as overlay value
 * with a portrait layout, the third layout style takes it as background, and a fragment result
 * flags the selection.
 */
package app.ui.cardportrait

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.cardedit.background.SolidColorAdapter
import app.model.LayoutStyle

class ColorPickedHandler(
    private val fragment: LayoutPortraitFragment,
) :(String) -> Unit {
    override fun invoke(colorHex: String) {
        // The input arrives without a leading '#', so 336699 becomes #336699.
        val colorHexValue = "#$colorHex"
        val profile = fragment.cardViewModel.profileCopy
        val colorTemplate = fragment.cardViewModel.layoutStylesCopy.getOrNull(2)

        profile?.let {
            it.layoutOverlayValue = colorHexValue
            it.layout = LayoutStyle.PORTRAIT.toString().lowercase()
        }

        colorTemplate?.backgroundOverlay = colorHexValue
        // Index -1 clears the list highlight, since the picked colour need not match a preset.
        fragment.binding.recyclerViewColor.adapter?.let { (it as? SolidColorAdapter)?.setSelectedIndex(-1) }

        val bundle = Bundle().apply {
            putBoolean("arg_is_selected", true)
        }
        fragment.setFragmentResult("REQUEST_PORTRAIT", bundle)

    }
}
