package app.cardedit.background

import al.a_2
import xk.b_2

class ColorSelectListener(
    private val onColorSelected: (String) -> Unit
) : a_2 {
    override fun b(colorItem: b_2) {
        // Drops the first two characters, so "FF336699" becomes "336699". It throws if hexCode is
        // shorter than two characters.
        onColorSelected(colorItem.hexCode.substring(2, colorItem.hexCode.length))
    }
}
