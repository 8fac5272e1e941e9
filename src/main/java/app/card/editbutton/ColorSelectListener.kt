/*
 * Adapts the colour picker's envelope listener to a string callback, passing on the picked
 * colour's hex code whatever kind is.
 */
package app.card.editbutton

class ColorSelectListener(private val colorChange: (String) -> Unit, private val kind: Int) :
    com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
    override fun onColorSelected(color: com.skydoves.colorpickerview.ColorEnvelope, fromUser: Boolean) {
        when (kind) {
            // Both branches drop the first two characters of color.hexCode.
            0 -> colorChange(color.hexCode.substring(2))

            else -> colorChange(color.hexCode.substring(2))
        }
    }
}
