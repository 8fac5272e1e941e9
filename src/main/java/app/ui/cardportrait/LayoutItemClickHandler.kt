/*
 * Handles a tap on a preset colour by index: that entry of the view model's colour list becomes
 * the profile overlay, with a portrait layout, and the third layout style's background, then a
 * fragment result flags the selection.
 */
package app.ui.cardportrait

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.model.LayoutStyle

class LayoutItemClickHandler(
    private val receiver: LayoutPortraitFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val profile = receiver.cardViewModel.profileCopy
        // getOrNull gives null past the list end, so index 7 on a five-entry list falls back to
        // the fixed hex string.
        val colorHex = receiver.cardViewModel.colorHexesCopy.getOrNull(index) ?: "#525766"
        profile?.let {
            it.layoutOverlayValue = colorHex
            it.layout = LayoutStyle.PORTRAIT.toString().lowercase()
        }
        val colorTemplate = receiver.cardViewModel.layoutStylesCopy.getOrNull(2)
        colorTemplate?.backgroundOverlay = receiver.cardViewModel.colorHexesCopy.getOrNull(index) ?: "#525766"

        val bundle = Bundle().apply {
            putBoolean("arg_is_selected", true)
        }
        receiver.setFragmentResult("REQUEST_PORTRAIT", bundle)
    }
}
