package app.cardprofile

import android.view.View
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import highlight.HighlightBuilder
import highlight.HighlightConstraint
import highlight.HighlightMargin
import shape.RoundedRectShape

/**
 * Each call builds a new HighlightBuilder, so configurations for the same view are never shared.
 */
class HighlightConfigProvider(
    private val fragment: CardEditProfileFragment,
    private val index: Int,
    private val highlightView: View,
    private val constraints: List<HighlightConstraint>,
    private val margin: Int
) : () -> HighlightBuilder {
    override fun invoke(): HighlightBuilder {
        return HighlightBuilder().apply {
            view = highlightView
            index = this@HighlightConfigProvider.index
            duration = 200
            // Only the right margin is given; the other sides use HighlightMargin's defaults.
            this.margin = HighlightMargin(right = this@HighlightConfigProvider.margin)
            shape = RoundedRectShape(0f, 0f, 0f)
            // Clear first so the builder ends up holding exactly the supplied constraints.
            this.constraints.clear()
            this.constraints.addAll(this@HighlightConfigProvider.constraints)
        }
    }
}
