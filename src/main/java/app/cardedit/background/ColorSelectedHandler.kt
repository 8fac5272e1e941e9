/*
 * Applies a solid colour, picked as a bare hex string, to the card background. The colour goes to
 * the first card layout and to the card design, and the tab previews are repainted. Both the solid
 * and gradient lists lose their selection. Any pending image and the image-removal menu entry are
 * dropped, and then REQUEST_COLOR with ARG_SELECTED true is posted to the parent.
 */
package app.cardedit.background

import android.content.res.ColorStateList
import android.graphics.Color
import actionmenu.ImageAction
import actionmenu.toMenuItem
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.R
import java.util.Locale

class ColorSelectedHandler(
    position: Int,
    private val fragment: ClassicLayoutBackgroundFragment
) : (String) -> Unit {
  override fun invoke(colorString: String) {
    fragment.viewModel.cardLayouts.firstOrNull()?.apply {
                // The '#' is added here, so colorString must come without it: "ff8800" becomes
                // "#ff8800". Color.parseColor throws IllegalArgumentException on text it cannot
                // parse.
                backgroundSolid = Color.parseColor("#$colorString")
                backgroundGradient = null
                pageBackgroundType = BackgroundType.SOLID
            }
            fragment.viewModel.cardDesign?.apply {
                pageBackgroundColorValue = "#$colorString"
                pageBackgroundGradientValue = null
                pageBackgroundImageValue = null
                // Lowercased with Locale.ROOT so the stored type text does not change with the
                // device locale.
                pageBackground = BackgroundType.SOLID.toString()
                    .lowercase(Locale.ROOT)
            }
            fragment.binding.viewGradient.background = ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.bg_btn_radius_8
            )
            fragment.binding.viewGradient.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(fragment.requireContext(), R.color.colorNeutral7)
            )
            fragment.binding.imageView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#$colorString"))
            (fragment.binding.recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(-1)
            (fragment.binding.recyclerViewGradient.adapter as? GradientAdapter)?.selectPosition(-1)
            fragment.pendingImageUri = null
            fragment.binding.roundedImage.setImageDrawable(null)
            fragment.viewModel.actionItems.remove(ImageAction.IMAGE_REMOVE.toMenuItem())
            fragment.setFragmentResult(
                "REQUEST_COLOR", bundleOf("ARG_SELECTED" to true)
            )
  }
}
