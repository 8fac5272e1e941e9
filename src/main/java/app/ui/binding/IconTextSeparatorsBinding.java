/*
 * Holds an image view, a text view and two plain View references under a ConstraintLayout root,
 * with the plain views named view1 and view2; the class only stores and returns them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextSeparatorsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * view1 and view2 share a type, so passing them in reverse order compiles but swaps which
     * field each reference ends up in.
     */
    public IconTextSeparatorsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
