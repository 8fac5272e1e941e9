/*
 * Holds an image, a text view, a plain separator View and an inner ConstraintLayout named
 * container. These sit next to the root ConstraintLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class ImageTextViewBinding2 implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final View separator;

    /**
     * container and rootView share a type, so the constructor cannot tell them apart. Passing the
     * root twice compiles and makes both fields point at the same layout.
     */
    @NonNull
    public final ConstraintLayout container;

    public ImageTextViewBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
            @NonNull View separator, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.separator = separator;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
