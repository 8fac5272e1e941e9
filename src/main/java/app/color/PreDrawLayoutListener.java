/*
 * One-shot pre-draw hook that calls owner.b.b() before the next draw, then removes itself from the
 * view's observer so later frames skip it.
 */
package app.color;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final g_2 owner;
    public final View view;

    public PreDrawLayoutListener(g_2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        this.owner.b.b();
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        Objects.requireNonNull(this.owner);
        // Returning true lets the pending draw proceed.
        return true;
    }
}
