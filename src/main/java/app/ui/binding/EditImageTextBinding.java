/*
 * Gives typed access to an edit field, an image view and a text view under one ConstraintLayout
 * root. The constructor copies the four references into final fields without checking them, so the
 * @NonNull markers are only a promise from the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class EditImageTextBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public EditImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
