/*
 * Keeps an image, a text view and a plain View used as a divider, all under a root
 * ConstraintLayout, in final public fields. The caller passes views it has already found; the
 * constructor only stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Held as a plain View, so only the base View methods apply without a cast.
     */
    @NonNull
    public final View divider;

    public ImageTextViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
