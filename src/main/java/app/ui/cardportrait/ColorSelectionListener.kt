package app.ui.cardportrait

import colorlisteners.ColorChangeListener
import colormodels.ColorItem

class ColorSelectionListener(
    val onColorSelected: (String) -> Unit,
) : ColorChangeListener {
    override fun onColorPicked(colorItem: ColorItem) {
        // Drops the first two characters of hexCode before passing the rest on. A code shorter
        // than two characters throws.
        val hex = colorItem.hexCode.substring(2)
        onColorSelected(hex)
    }
}
