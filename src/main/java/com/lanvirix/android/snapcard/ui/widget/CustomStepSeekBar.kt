/*
 * Draws a seven-segment progress track: a neutral rounded bar inset 50px on each side, a
 * primary-colored fill up to the stored step, six divider lines and a check icon centered on the
 * fill's end. Setting step stores one more than the value given and redraws.
 */
package com.lanvirix.android.snapcard.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lanvirix.android.snapcard.R

class CustomStepSeekBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    val paint = Paint().apply {
        strokeWidth = 5F
        style = Paint.Style.FILL_AND_STROKE
    }
    var step = 0
        internal set(value) {
            // Example: setting 2 stores 3, so the fill covers three of seven segments.
            field = value.plus(1)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = context.getColor(R.color.colorNeutral5)
        canvas.drawRoundRect(
            50F,
            20F,
            (this.width - 50).toFloat(),
            60F, 200F, 200F, paint
        )
        paint.color = context.getColor(R.color.colorPrimary)
        // The fill ends at (width − 100) × step / 7 + 50; with width 800 and stored step 3 that is
        // 350.
        canvas.drawRoundRect(
            50F,
            20F,
            ((this.width - 100).toFloat() * step / 7 + 50).toFloat(),
            60F,
            200F,
            200F,
            paint
        )

        var stepLift = 50F
        for (i in 1 until 7) {
            stepLift = (this.width - 100).toFloat() * i / 7 + 50F
            paint.color = context.getColor(R.color.colorNeutral7)
            canvas.drawRect(
                stepLift, 10F,
                stepLift, 70F, paint
            )

        }
        val icon = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_step_check,
            context.theme
        );
        icon?.let {
            // Uses integer math; the icon spans 80px around the fill's end, e.g. x 310 to 390 for
            // the case above.
            it.setBounds(
                ((this.width - 100) * step / 7) - 40 + 50,
                0,
                ((this.width - 100) * step / 7) + 40 + 50,
                80
            )
        }

        icon?.draw(canvas)
    }
}
