/*
 * Holds a list section's root and seven child views as final public fields: a button, a Group, an
 * image, a RecyclerView and three labels. No factory method exists here, so the caller finds the
 * views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Type-safe view binding for its layout.
 */

public final class ListSectionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * The Group applies visibility changes to every view it references at once.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Assigns each argument to its field one to one. The three text parameters share a type, so
     * their order must match firstText, secondText and thirdText.
     */
    public ListSectionBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatButton actionButton,
                               @NonNull Group group,
                               @NonNull AppCompatImageView image,
                               @NonNull RecyclerView recyclerView,
                               @NonNull AppCompatTextView firstText,
                               @NonNull AppCompatTextView secondText,
                               @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.group = group;
        this.image = image;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout as a View.
        return rootView;
    }

}
