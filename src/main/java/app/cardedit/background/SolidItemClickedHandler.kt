/*
 * Applies the solid colour at a list index to the card background. The colour string from
 * viewModel.solidColors is parsed once, then written as text to the card design and as an int to
 * the first card layout, with the gradient and image fields cleared. The previews are tinted, the
 * gradient list's selection is reset and the pending image is dropped before REQUEST_COLOR is
 * posted.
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

class SolidItemClickedHandler(
    private val receiver: ClassicLayoutBackgroundFragment
) : (Int) -> Unit {
  override fun invoke(intValue: Int) {
    // Entries go to Color.parseColor as they are, so each must already carry its '#', unlike the
    // bare hex that ColorSelectedHandler receives; an unknown string throws
    // IllegalArgumentException.
    val intent = Color.parseColor(receiver.viewModel.solidColors[intValue])
            receiver.viewModel.cardDesign?.apply {
                pageBackgroundColorValue = receiver.viewModel.solidColors[intValue]
                pageBackgroundGradientValue = null
                pageBackgroundImageValue = null
                pageBackground = BackgroundType.SOLID.toString()
                    .lowercase(Locale.ROOT)
            }
            val cardLayout = receiver.viewModel.cardLayouts.firstOrNull()
            if (cardLayout != null) {
                cardLayout.backgroundSolid = intent
                cardLayout.backgroundGradient = null
                cardLayout.backgroundUri = null
                cardLayout.pageBackgroundType = BackgroundType.SOLID
            }
            receiver.binding.viewGradient.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(receiver.requireContext(), R.color.colorNeutral7)
            )
            receiver.binding.imageView.backgroundTintList = ColorStateList.valueOf(intent)
            receiver.pendingImageUri = null
            receiver.binding.roundedImage.setImageDrawable(null)
            receiver.viewModel.actionItems.remove(ImageAction.IMAGE_REMOVE.toMenuItem())
            (receiver.binding.recyclerViewGradient.adapter as? GradientAdapter)?.selectPosition(-1)
            receiver.setFragmentResult(
                "REQUEST_COLOR", bundleOf("ARG_SELECTED" to true)
            )
  }
}
