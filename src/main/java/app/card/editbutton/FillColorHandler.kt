package app.card.editbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.model.FillStyle
import com.lanvirix.android.snapcard.databinding.FragmentEditButtonBinding

/**
 * A colour picked for the buttons' fill colour: the fill, rounded and pill styles other than outline take it as their tint. It gets the picked hex without "#", shows it, updates
 * the style previews and the profile, and posts REQUEST_BUTTON_STYLE.
 */
class FillColorHandler(
    private val binding: FragmentEditButtonBinding,
    private val fragment: EditButtonFragment,
) : (String) -> Unit {
    override fun invoke(colorSelected: String) {
        val color = "#$colorSelected"
        binding.tvButtonColor.text = color
        binding.viewButtonColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        fragment.buttonStyles.forEach { if (it.buttonType != FillStyle.OUTLINE) it.colorTintRes = color }
        binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
        fragment.profileViewModel.profile?.buttonColor = color
        fragment.setFragmentResult(EditButtonFragment.REQUEST_BUTTON_STYLE, Bundle())
    }
}
