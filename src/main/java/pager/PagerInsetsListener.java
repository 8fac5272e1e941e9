/*
 * v_2 callback for a ViewPager. It first passes the incoming a1_2 through k0_2.k and returns that
 * result unchanged when i() is true. Otherwise it hands the result to every child through k0_2.c
 * and returns j built from the per-side minimum of the values read back.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.view.a1_2;
import app.view.k0_2;
import app.view.v_2;

public final class PagerInsetsListener implements v_2 {
    public final ViewPager pager;
    /**
     * One Rect reused by every call and overwritten each time, so no value carries over between
     * calls.
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public final a1_2 a(View v, a1_2 insets) {
        a1_2 innerInsets;

        innerInsets = k0_2.k(v, insets);
        if (innerInsets.i()) {
            return innerInsets;
        }

        final Rect realInsets = this.insets;
        // e, g, f and d fill left, top, right and bottom; with no children these reach j
        // unchanged.
        realInsets.left = innerInsets.e();
        realInsets.top = innerInsets.g();
        realInsets.right = innerInsets.f();
        realInsets.bottom = innerInsets.d();

        // Keep the smallest inset that any child consumed on each side
        final int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            a1_2 childInsets = k0_2.c(pager.getChildAt(i), innerInsets);

            // Example: starting with left 24 and children reporting 24 and 0 gives left 0, since
            // Math.min can only lower each side.
            realInsets.left  = Math.min(childInsets.e(), realInsets.left);
            realInsets.top   = Math.min(childInsets.g(), realInsets.top);
            realInsets.right = Math.min(childInsets.f(), realInsets.right);
            realInsets.bottom = Math.min(childInsets.d(), realInsets.bottom);
        }

        return innerInsets.j(realInsets.left, realInsets.top, realInsets.right, realInsets.bottom);
    }
}
