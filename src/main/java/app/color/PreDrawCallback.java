/*
 * One-shot pre-draw hook that calls owner.b.b() and then unregisters itself, so it runs only
 * before the first draw after it is added.
 */
package app.color;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final e_2 owner;
    public final View view;

    public PreDrawCallback(e_2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        this.owner.b.b();
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
