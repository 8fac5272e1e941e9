package app.ui.util

import android.graphics.drawable.GradientDrawable

/**
 * Gradient angles in degrees, CSS style (0 runs to the top, 90 to the right, 180 to the bottom),
 * as the direction GradientDrawable draws.
 */
object AngleConverter {

    /** The nearest of the eight directions; any angle is taken modulo 360. */
    fun toGradientOrientation(angle: Int): GradientDrawable.Orientation =
        when (((angle % 360 + 360) % 360 + 22) / 45 % 8) {
            0 -> GradientDrawable.Orientation.BOTTOM_TOP
            1 -> GradientDrawable.Orientation.BL_TR
            2 -> GradientDrawable.Orientation.LEFT_RIGHT
            3 -> GradientDrawable.Orientation.TL_BR
            4 -> GradientDrawable.Orientation.TOP_BOTTOM
            5 -> GradientDrawable.Orientation.TR_BL
            6 -> GradientDrawable.Orientation.RIGHT_LEFT
            else -> GradientDrawable.Orientation.BR_TL
        }
}
