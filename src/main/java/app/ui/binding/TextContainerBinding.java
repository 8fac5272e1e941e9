/*
 * Holds a text view and an inner ConstraintLayout called container beside the root
 * ConstraintLayout that getRoot returns. Since container and rootView share a type, the
 * constructor relies on argument order to keep them apart.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class TextContainerBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ConstraintLayout container;

    public TextContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
