/*
 * Adapts the colour picker's envelope callback to a string callback, dropping the first two
 * characters of the hex code, so FF336699 becomes 336699.
 */
package app.ui.cardportrait

import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorSelectionListener(
    val onColorSelected: (String) -> Unit,
) : ColorEnvelopeListener {
    override fun onColorSelected(colorItem: ColorEnvelope, fromUser: Boolean) {
        val hex = colorItem.hexCode.substring(2)
        onColorSelected(hex)
    }
}
