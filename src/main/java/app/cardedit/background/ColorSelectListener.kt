/*
 * Turns the colour picker's callback into a plain callback that receives the picked colour as a
 * hex string.
 */
package app.cardedit.background

import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorSelectListener(
    private val onColorSelected: (String) -> Unit
) : ColorEnvelopeListener {
    override fun onColorSelected(colorItem: ColorEnvelope, fromUser: Boolean) {
        // Drops the first two characters of the hex code, which are the alpha pair.
        onColorSelected(colorItem.hexCode.substring(2, colorItem.hexCode.length))
    }
}
