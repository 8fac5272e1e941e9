/*
 * When the picker's select button is pressed, copies the chosen colour into the font screen's
 * label, swatch and profile, then posts a fragment result.
 */
package app.ui.editfont

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorSelectListener(val fragment: EditFontFragment) : ColorEnvelopeListener {
    override fun onColorSelected(color: ColorEnvelope, fromUser: Boolean) {
        // hexCode starts with the alpha byte; the shown text and the stored colour drop it
        fragment.binding.textView.text = "#${color.hexCode.substring(2)}"
        // The swatch tint parses the full value, so it still shows the picked alpha.
        fragment.binding.view.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#${color.hexCode}"))
        fragment.profileViewModel.profile?.fontColor = "#${color.hexCode.substring(2)}"
        fragment.setFragmentResult("REQUEST_FONT", Bundle())
    }
}
