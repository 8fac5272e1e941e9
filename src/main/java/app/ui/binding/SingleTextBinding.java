/*
 * Keeps fixed references to a ConstraintLayout root and its tvText text view, both supplied by the
 * caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	/**
	 * Final, so a binding keeps pointing at the same text view.
	 */
	@NonNull public final AppCompatTextView tvText;

	public SingleTextBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatTextView tvText) {
		this.rootView = rootView;
		this.tvText = tvText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
