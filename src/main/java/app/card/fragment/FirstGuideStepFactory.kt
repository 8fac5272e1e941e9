/*
 * Builds the first tip of the card screen guide. It puts a rounded highlight around
 * firstGuideAnchor and places the guide_step_first layout below it, aligned to the anchor's start
 * edge and offset 12dp down.
 */
package app.card.fragment

import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.util.dp
import com.lanvirix.android.snapcard.R
import shape.RoundedRectShape

/**
 * 카드 화면 안내 가이드의 첫 번째 단계를 만든다.
 */
class FirstGuideStepFactory(private val fragment: CardFragment) : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        // fragment.binding is read at call time, so this must run while the binding is available,
        // and each call builds a new parameter.
        return HighlightParameter.Builder()
            .setHighlightViewId(fragment.binding.firstGuideAnchor.id)
            .setTipsViewId(R.layout.guide_step_first)
            .setHighlightShape(RoundedRectShape(8f.dp, 8f.dp, 6f))
            .setConstraints(Constraints.StartToStartOfHighlight + Constraints.TopToBottomOfHighlight)
            .setMarginOffset(MarginOffset(top = 12.dp))
            .setTipViewDisplayAnimation(
                ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 500
                    interpolator = BounceInterpolator()
                }
            )
            .build()
    }
}
