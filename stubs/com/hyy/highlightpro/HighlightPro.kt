/*
 * Stand-in for HighlightPro (com.github.hyy920109:GuidePro, served from JitPack only, not from
 * Maven Central): a guide tour over an activity. Each step dims the screen with the mask colour,
 * leaves the highlighted view clear in its shape and shows the step's tip layout next to it where
 * its constraints say; a tap on the mask (or Back, when intercepted) goes to the next step, and
 * after the last one the tour is removed and the dismiss callback runs. The show callback gets
 * each step's index as it appears.
 */
package com.hyy.highlightpro

import android.app.Activity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter

class HighlightPro private constructor(private val rootView: ViewGroup) {

    private val steps = mutableListOf<List<HighlightParameter>>()
    private val mask = MaskView(rootView.context)
    private var showCallback: (Int) -> Unit = {}
    private var dismissCallback: () -> Unit = {}
    private var index = 0
    private var dismissed = false

    fun setHighlightParameter(block: () -> HighlightParameter): HighlightPro {
        steps.add(listOf(block()))
        return this
    }

    fun setHighlightParameters(parameters: List<HighlightParameter>): HighlightPro {
        steps.add(parameters)
        return this
    }

    fun setBackgroundColor(color: Int): HighlightPro {
        mask.maskColor = color
        return this
    }

    fun setOnShowCallback(showCallback: (Int) -> Unit): HighlightPro {
        this.showCallback = showCallback
        return this
    }

    fun setOnDismissCallback(dismissCallback: () -> Unit): HighlightPro {
        this.dismissCallback = dismissCallback
        return this
    }

    fun interceptBackPressed(interceptBackPressed: Boolean): HighlightPro {
        mask.interceptBackPressed = interceptBackPressed
        return this
    }

    /** Adds the tour over the root view once it is laid out, and shows the first step. */
    fun show() {
        if (dismissed || mask.parent != null) return
        if (rootView.width == 0) {
            rootView.doOnPreDraw { show() }
            return
        }
        rootView.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask.setOnClickListener { showNext() }
        if (mask.interceptBackPressed) {
            mask.isFocusableInTouchMode = true
            mask.requestFocus()
            mask.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) showNext()
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        showNext()
    }

    fun dismiss() {
        if (dismissed) return
        dismissed = true
        rootView.removeView(mask)
        mask.removeAllViews()
        dismissCallback()
    }

    private fun showNext() {
        if (dismissed) return
        if (steps.isEmpty()) {
            dismiss()
            return
        }
        val step = steps.removeAt(0)
        mask.removeAllViews()
        mask.shapes.clear()
        step.forEach { place(it) }
        mask.invalidate()
        showCallback(index++)
    }

    /** Clears the step's view in the mask and puts its tip beside it. */
    private fun place(parameter: HighlightParameter) {
        val target = parameter.highlightView ?: rootView.findViewById(parameter.highlightViewId) ?: return
        val rootPos = IntArray(2).also { rootView.getLocationInWindow(it) }
        val pos = IntArray(2).also { target.getLocationInWindow(it) }
        val rect = RectF(
            (pos[0] - rootPos[0]).toFloat() - parameter.horizontalPadding,
            (pos[1] - rootPos[1]).toFloat() - parameter.verticalPadding,
            (pos[0] - rootPos[0] + target.width).toFloat() + parameter.horizontalPadding,
            (pos[1] - rootPos[1] + target.height).toFloat() + parameter.verticalPadding,
        )
        parameter.highlightShape?.let {
            it.updatePath(rect)
            mask.shapes.add(it)
        }
        val tips = parameter.tipsView
            ?: if (parameter.tipsViewId != -1) LayoutInflater.from(mask.context).inflate(parameter.tipsViewId, mask, false) else null
        tips ?: return
        tips.measure(
            View.MeasureSpec.makeMeasureSpec(rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(rootView.height, View.MeasureSpec.AT_MOST),
        )
        val offset = parameter.marginOffset
        var left = rect.left + offset.start - offset.end
        var top = rect.bottom + offset.top - offset.bottom
        for (constraint in parameter.constraints) {
            when (constraint) {
                Constraints.StartToStartOfHighlight -> left = rect.left + offset.start
                Constraints.StartToEndOfHighlight -> left = rect.right + offset.start
                Constraints.EndToEndOfHighlight -> left = rect.right - tips.measuredWidth - offset.end
                Constraints.EndToStartOfHighlight -> left = rect.left - tips.measuredWidth - offset.end
                Constraints.CenterHorizontalOfHighlight -> left = rect.centerX() - tips.measuredWidth / 2f
                Constraints.TopToTopOfHighlight -> top = rect.top + offset.top
                Constraints.TopToBottomOfHighlight -> top = rect.bottom + offset.top
                Constraints.BottomToBottomOfHighlight -> top = rect.bottom - tips.measuredHeight - offset.bottom
                Constraints.BottomToTopOfHighlight -> top = rect.top - tips.measuredHeight - offset.bottom
                Constraints.CenterVerticalOfHighlight -> top = rect.centerY() - tips.measuredHeight / 2f
            }
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.leftMargin = left.toInt().coerceIn(0, (rootView.width - tips.measuredWidth).coerceAtLeast(0))
        params.topMargin = top.toInt().coerceIn(0, (rootView.height - tips.measuredHeight).coerceAtLeast(0))
        mask.addView(tips, params)
        parameter.tipViewDisplayAnimation?.let { tips.startAnimation(it) }
    }

    /** The dimmed layer: its colour everywhere but inside the highlight shapes. */
    @SuppressLint("ViewConstructor")
    private class MaskView(context: Context) : FrameLayout(context) {
        var maskColor: Int = 0x99000000.toInt()
        var interceptBackPressed = true
        val shapes = mutableListOf<com.hyy.highlightpro.shape.HighlightShape>()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            color = Color.TRANSPARENT
        }

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun setBackgroundColor(color: Int) {
            maskColor = color
            invalidate()
        }

        override fun dispatchDraw(canvas: Canvas) {
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(maskColor)
            shapes.forEach { canvas.drawPath(it.path, clearPaint) }
            canvas.restoreToCount(layer)
            super.dispatchDraw(canvas)
        }
    }

    companion object {
        /** Over the activity's window. */
        fun with(activity: Activity): HighlightPro = HighlightPro(activity.window.decorView as ViewGroup)

        /** Over the window of the fragment's activity. */
        fun with(fragment: Fragment): HighlightPro =
            HighlightPro(fragment.requireActivity().window.decorView as ViewGroup)

        /** Over [container] (a FrameLayout). */
        fun with(container: FrameLayout): HighlightPro = HighlightPro(container)
    }
}
