package com.lanvirix.android.snapcard.ui.widget.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvirix.android.snapcard.R

/**
 * The loading spinner of ProgressDialog: a ring with an arc turning once a second. Nothing is
 * drawn until [finished] is set, which ProgressDialog does once its appear animation has started.
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var finished: Boolean = false

    private val stroke = 6f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        alpha = 60
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!finished) return
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, track)
        val start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f
        canvas.drawArc(bounds, start, 90f, false, arc)
        // The next frame in about 16 ms, for as long as the view is shown.
        if (isAttachedToWindow) postInvalidateDelayed(16L)
    }
}
