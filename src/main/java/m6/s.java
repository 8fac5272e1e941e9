/*
 * Draws a stroke whose color and optional color filter come from animations, passing the final
 * drawing to its superclass. The constructor converts stroke data into superclass settings and
 * registers color animation u with the layer. g swaps in value callbacks for color or color
 * filter, and h draws nothing while flag t is set.
 */
package m6;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.f0_2;

import app.tasks.ContextUtils;

public final class s extends a_2 {

    public final s6.b_2 r;
    public final String s;
    public final boolean t;
    public final n6.b_2 u;
    public n6.r_2 v;

    public s(f0_2 lottieDrawable, s6.b_2 baseLayer, r6.r_2 shapeStroke) {
        super(lottieDrawable, baseLayer, toCap(ContextUtils.b(shapeStroke.g)), r6.q_2.a(shapeStroke.h),
              shapeStroke.i, shapeStroke.e, shapeStroke.f,
              shapeStroke.c, shapeStroke.b);
        r = baseLayer;
        s = shapeStroke.a;
        t = shapeStroke.j;
        u = (n6.b_2) shapeStroke.d.a();
        u.a(this);
        baseLayer.f(u);
    }

    // Maps the stroke's cap type index to the paint cap.
    private static Paint.Cap toCap(int capType) {
        // Any index other than 0 or 1 maps to SQUARE: 2, and also out-of-range values such as 5 or
        // -1.
        return capType == 0 ? Paint.Cap.BUTT : capType == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE;
    }

    @Override
    public final <T> void g(T property, x6.c_2<T> callback) {
        super.g(property, callback);
        if (property == k6.j0_2.b) {
            u.k((x6.c_2<Integer>) callback);
        } else if (property == k6.j0_2.K) {
            // The previous filter animation is removed from the layer before it is replaced or
            // cleared.
            if (v != null) {
                r.t(v);
            }
            if (callback == null) {
                v = null;
            } else {
                v = new n6.r_2<>(callback, null);
                v.a(this);
                r.f(u);
            }
        }
    }

    @Override
    public final void h(Canvas canvas, Matrix matrix, int i) {
        if (t) {
            return;
        }
        // Paint color and filter are reapplied on each call, before super.h draws with that paint.
        this.i.setColor(u.l(u.b(), u.d()));
        n6.r_2 colorFilterAnimation2 = v;
        if (colorFilterAnimation2 != null) {
            this.i.setColorFilter((ColorFilter) colorFilterAnimation2.f());
        }
        super.h(canvas, matrix, i);
    }

    @Override
    public final String c() {
        return s;
    }
}
