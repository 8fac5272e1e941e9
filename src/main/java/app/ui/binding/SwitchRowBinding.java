/*
 * Keeps fixed references to a row's ConstraintLayout root, a SwitchCompat, an image view, a text
 * view and a divider, all passed in by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final View divider;

	@NonNull public final AppCompatImageView img;

	@NonNull public final SwitchCompat switchCompat;

	@NonNull public final AppCompatTextView tvText;

	/**
	 * Takes switchCompat first and divider last. divider is a plain View, so any view passed there
	 * compiles.
	 */
	public SwitchRowBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final SwitchCompat switchCompat,
			@NonNull final AppCompatImageView img, @NonNull final AppCompatTextView tvText,
			@NonNull final View divider) {
		this.rootView = rootView;
		this.switchCompat = switchCompat;
		this.img = img;
		this.tvText = tvText;
		this.divider = divider;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
