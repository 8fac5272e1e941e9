/*
 * Exposes an image view, a text view and two plain View references from one
 * ConstraintLayout-rooted layout; the constructor stores them and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextDividersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * view and view2 are declared only as View, so callers get base View methods such as
     * visibility and background changes without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    public IconTextDividersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView, @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
