/*
 * Stand-in for HighlightPro's HighlightParameter (see HighlightPro.kt): one highlighted view of a
 * guide step and its tip, built with Builder.
 */
package com.hyy.highlightpro.parameter

import android.view.View
import android.view.animation.Animation
import com.hyy.highlightpro.shape.HighlightShape

class HighlightParameter {
    var highlightViewId: Int = -1
    var highlightView: View? = null
    var tipsViewId: Int = -1
    var tipsView: View? = null
    var highlightShape: HighlightShape? = null
    var horizontalPadding: Float = 0f
    var verticalPadding: Float = 0f
    var marginOffset: MarginOffset = MarginOffset()
    val constraints: MutableList<Constraints> =
        mutableListOf(Constraints.TopToBottomOfHighlight, Constraints.StartToStartOfHighlight)
    var tipViewDisplayAnimation: Animation? = null

    class Builder {
        private val parameter = HighlightParameter()

        fun setHighlightViewId(viewId: Int) = apply { parameter.highlightViewId = viewId }
        fun setHighlightView(view: View) = apply { parameter.highlightView = view }
        fun setTipsViewId(layoutId: Int) = apply { parameter.tipsViewId = layoutId }
        fun setTipsView(view: View) = apply { parameter.tipsView = view }
        fun setHighlightShape(shape: HighlightShape) = apply { parameter.highlightShape = shape }
        fun setHighlightHorizontalPadding(padding: Float) = apply { parameter.horizontalPadding = padding }
        fun setHighlightVerticalPadding(padding: Float) = apply { parameter.verticalPadding = padding }
        fun setMarginOffset(offset: MarginOffset) = apply { parameter.marginOffset = offset }
        fun setConstraints(constraints: List<Constraints>) = apply {
            parameter.constraints.clear()
            parameter.constraints.addAll(constraints)
        }
        fun setTipViewDisplayAnimation(animation: Animation?) = apply { parameter.tipViewDisplayAnimation = animation }
        fun build(): HighlightParameter = parameter
    }
}
