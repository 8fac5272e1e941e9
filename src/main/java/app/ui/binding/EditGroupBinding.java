/*
 * Bundles an edit field, a Group and two image views with their ConstraintLayout root. The
 * constructor stores the five references as given, and getRoot returns the root for
 * RootViewProvider users.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.base.RootViewProvider;

public final class EditGroupBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Setting this Group's visibility changes all the views it references at once. The constructor
     * does not set which siblings it covers; it only keeps the reference.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    public EditGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText editText, @NonNull Group group,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
        this.rootView = rootView;
        this.editText = editText;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
