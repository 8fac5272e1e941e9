/*
 * Applies the gradient at a given list index to the card background. The gradient's colours go to
 * the card design and, with its angle, to the first card layout, while the solid colour, image URI
 * and image value are cleared. The gradient tab preview is redrawn, the solid list's outline is
 * removed, the solid preview is tinted neutral and the pending image is dropped before
 * REQUEST_COLOR is posted.
 */
package app.cardedit.background

import android.content.res.ColorStateList
import actionmenu.ImageAction
import actionmenu.toMenuItem
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.R
import java.util.Locale

class GradientItemClickedHandler(
    private val receiver: ClassicLayoutBackgroundFragment
) : (Int) -> Unit {
  override fun invoke(intValue: Int) {
    receiver.viewModel.cardDesign?.apply {
                // The design keeps a white colour value beside the gradient rather than none.
                pageBackgroundColorValue = "#ffffff"
                pageBackgroundImageValue = null
                // viewModel.gradients is indexed directly, so an index outside it throws
                // IndexOutOfBoundsException.
                pageBackgroundGradientValue = receiver.viewModel.gradients[intValue].colors.toList()
                pageBackground = BackgroundType.GRADIENT.toString()
                    .lowercase(Locale.ROOT)
            }
            val cardLayout = receiver.viewModel.cardLayouts.firstOrNull()
            if (cardLayout != null) {
                cardLayout.backgroundSolid = null
                cardLayout.backgroundGradient = receiver.viewModel.gradients[intValue].colors.toList()
                cardLayout.pageBackgroundType =
                    BackgroundType.GRADIENT
                cardLayout.backgroundUri = null
                cardLayout.angle = receiver.viewModel.gradients[intValue].angle
            }
            // The tint is removed first, since a tint left from a solid choice would colour over
            // the gradient drawn next.
            receiver.binding.viewGradient.backgroundTintList = null
            receiver.applyGradientBackground(
                receiver.binding.viewGradient,
                receiver.viewModel.gradients[intValue].colors.toList(),
                receiver.viewModel.gradients[intValue].angle
            )
            (receiver.binding.recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(-1)
            receiver.binding.imageView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(receiver.requireContext(), R.color.colorNeutral7)
            )
            receiver.pendingImageUri = null
            receiver.binding.roundedImage.setImageDrawable(null)
            receiver.viewModel.actionItems.remove(ImageAction.IMAGE_REMOVE.toMenuItem())
            receiver.setFragmentResult(
                "REQUEST_COLOR", bundleOf("ARG_SELECTED" to true)
            )
  }
}
