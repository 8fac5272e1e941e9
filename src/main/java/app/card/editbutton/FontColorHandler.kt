package app.card.editbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.model.FillStyle
import com.lanvirix.android.snapcard.databinding.FragmentEditButtonBinding

/**
 * A colour picked for the buttons' text colour: every style's label takes it. It gets the picked hex without "#", shows it, updates
 * the style previews and the profile, and posts REQUEST_BUTTON_STYLE.
 */
class FontColorHandler(
    private val binding: FragmentEditButtonBinding,
    private val fragment: EditButtonFragment,
) : (String) -> Unit {
    override fun invoke(colorSelected: String) {
        val color = "#$colorSelected"
        binding.tvColor.text = color
        binding.viewTextButtonColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        fragment.buttonStyles.forEach { it.textColor = color }
        binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
        fragment.profileViewModel.profile?.buttonFontColor = color
        fragment.setFragmentResult(EditButtonFragment.REQUEST_BUTTON_STYLE, Bundle())
    }
}
