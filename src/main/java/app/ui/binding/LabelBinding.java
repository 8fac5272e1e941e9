/*
 * Wraps a single AppCompatTextView and its ConstraintLayout root; getRoot returns the root, and
 * the text view is reached through its public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Stores both views as given, with no lookup and no run-time null check.
     */
    public LabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
