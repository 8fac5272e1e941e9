/*
 * Holds the same pair of views as ButtonBinding, a ConstraintLayout root and one AppCompatButton.
 * It is kept as a distinct type, so a binding for one layout cannot be passed where the other is
 * expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class SecondButtonBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    public SecondButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
