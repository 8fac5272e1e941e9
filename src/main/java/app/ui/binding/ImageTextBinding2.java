/*
 * Keeps an image view and a text view with their ConstraintLayout root. The text view is typed as
 * the framework TextView rather than AppCompatTextView, so an AppCompatTextView or any other
 * TextView subclass can be passed in. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class ImageTextBinding2 implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    public ImageTextBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
