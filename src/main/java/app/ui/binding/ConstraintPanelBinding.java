/*
 * Keeps fixed references to a ConstraintLayout root, a divider view and an inner ConstraintLayout
 * panel, all supplied by the caller through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final View divider;

	@NonNull public final ConstraintLayout panel;

	public ConstraintPanelBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final View divider,
			@NonNull final ConstraintLayout panel) {
		this.rootView = rootView;
		this.divider = divider;
		this.panel = panel;
	}

	/**
	 * Returns the outer root, not the inner panel, as the view a host attaches.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
