/*
 * Holds a Group named contentGroup, an image view and a text view, all under the ConstraintLayout
 * root that getRoot returns. The references are final and come straight from the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.base.RootViewProvider;

public final class GroupImageTextBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Toggling this Group's visibility shows or hides every view it references together, so
     * callers need not change each child separately.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public GroupImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group contentGroup, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
