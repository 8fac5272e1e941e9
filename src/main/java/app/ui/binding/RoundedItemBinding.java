/*
 * Holds the root, a rounded image, a plain image, a title label and a divider view of one list
 * item as final public fields. The class has no inflate or bind method, so it is built only by
 * passing already-found views to its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Type-safe view binding for its layout.
 */

public final class RoundedItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    /**
     * Stores each view as given; nothing checks that the views are non-null.
     */
    public RoundedItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RoundedImageView roundedImage,
                               @NonNull AppCompatImageView image,
                               @NonNull AppCompatTextView titleText,
                               @NonNull View divider) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.image = image;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root layout as a View.
        return rootView;
    }

}
