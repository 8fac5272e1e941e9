/*
 * Pairs a SwitchCompat toggle with its ConstraintLayout root. Both are final and set by the
 * constructor, and getRoot returns the root so RootViewProvider callers can attach the layout
 * without knowing its child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.RootViewProvider;

public final class SwitchBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat toggle;

    public SwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
