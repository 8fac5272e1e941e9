/*
 * Binds a single image view inside a ConstraintLayout root. inflate builds it from the
 * item_social_icon layout and checks that the imgIcon view exists before constructing the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lanvirix.android.snapcard.R;

/**
 * Type-safe view binding for its layout.
 */

public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates one icon of the card page's social icon strip (item_social_icon).
     */
    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached; attaching, if requested, is done by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_social_icon, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        AppCompatImageView image = ViewBindings.findChildViewById(root, R.id.imgIcon);
        // A missing imgIcon throws with its resource name, even if the root was already added to
        // the parent above.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.imgIcon)));
        }
        return new ImageCardBinding((ConstraintLayout) root, image);
    }
}
