/*
 * Highlight shape whose path is rebuilt on each bounds update as one clockwise rounded rectangle
 * with fixed x and y corner radii.
 */
package shape

import android.graphics.Path
import android.graphics.RectF
import com.hyy.highlightpro.shape.HighlightShape as PathShapeBase

class RoundedRectShape(
    val radiusX: Float,
    val radiusY: Float,
    borderRadius: Float,
) : PathShapeBase(borderRadius) {

    override fun updatePath(rect: RectF) {
        bounds = rect
        path.reset()
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW)
    }
}
