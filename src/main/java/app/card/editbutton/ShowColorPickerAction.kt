/*
 * Opens the fragment's color picker on click and applies the chosen color as the button shadow
 * color. Every use prefixes the picked value with "#", so the value is expected to arrive without
 * one.
 */
package app.card.editbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.model.FillStyle
import kotlin.jvm.internal.Lambda

class ShowColorPickerAction(private val fragment: EditButtonFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View): Unit = with(EditButtonFragment) {
        val binding = fragment.binding
        fragment.showColorPicker({
            binding.tvShadowColor.text = "#$it"
            binding.viewTextButtonShadowColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#$it"))
            fragment.buttonStyles.forEach { buttonStyle ->
                if (buttonStyle.buttonType != FillStyle.FILL)
                    buttonStyle.colorShadow = "#$it"
                buttonStyle.colorTintOutlineShadow = "#$it"
            }
            fragment.binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
            fragment.profileViewModel.currentButton?.buttonShadowColor = "#$it"
            // Sends an empty bundle under REQUEST_BUTTON_STYLE, which notifies any listener on
            // that key that the style changed.
            fragment.setFragmentResult("REQUEST_BUTTON_STYLE", Bundle())
        })
    }
}
