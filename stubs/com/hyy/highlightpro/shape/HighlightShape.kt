/*
 * Stand-in for HighlightPro's HighlightShape (see HighlightPro.kt), under the member names the
 * app's shape.RoundedRectShape uses: the outline cleared out of the mask around a highlighted
 * view. A subclass builds [path] for the view's bounds in updatePath.
 */
package com.hyy.highlightpro.shape

import android.graphics.Path
import android.graphics.RectF

open class HighlightShape(val blurRadius: Float = 0f) {
    val path = Path()
    var bounds: RectF = RectF()

    open fun updatePath(rect: RectF) {
        bounds = rect
        path.reset()
        path.addRect(rect, Path.Direction.CW)
    }
}
