/*
 * Pairs an AppCompatEditText with an AppCompatImageView under a ConstraintLayout root. All three
 * references are final and set once by the constructor, in the order root, edit field, image.
 * getRoot returns the root as a plain View for RootViewProvider callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class EditTextImageBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    public EditTextImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
