package app.cardprofile

import android.view.View
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import shape.RoundedRectShape

/**
 * Each call builds a new HighlightParameter, so configurations for the same view are never shared.
 */
class HighlightConfigProvider(
    private val fragment: CardEditProfileFragment,
    private val index: Int,
    private val highlightView: View,
    private val constraints: List<Constraints>,
    private val margin: Int
) : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        return HighlightParameter().apply {
            this.highlightView = this@HighlightConfigProvider.highlightView
            tipsViewId = this@HighlightConfigProvider.index
            // Only the end margin is given; the other sides use MarginOffset's defaults.
            marginOffset = MarginOffset(end = this@HighlightConfigProvider.margin)
            highlightShape = RoundedRectShape(0f, 0f, 0f)
            // Clear first so the builder ends up holding exactly the supplied constraints.
            this.constraints.clear()
            this.constraints.addAll(this@HighlightConfigProvider.constraints)
        }
    }
}
