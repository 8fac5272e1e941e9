/*
 * Bundles a gallery layout's root, one Group, an image view and a RecyclerView as final fields.
 * They are filled only through the constructor, since there is no inflate or bind method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */

public final class GalleryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the four views unchanged; no null or type checks run here.
     */
    public GalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group group, @NonNull AppCompatImageView image,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.group = group;
        this.image = image;
        this.recyclerView = recyclerView;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView typed as View for the ViewBinding contract.
        return rootView;
    }
}
