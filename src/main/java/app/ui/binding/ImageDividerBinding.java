/*
 * Keeps fixed references to a ConstraintLayout root, an image view and two divider views, all
 * passed in by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageDividerBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final View divider;

	@NonNull public final View divider2;

	@NonNull public final AppCompatImageView itemImage;

	/**
	 * Takes itemImage before the two dividers. divider and divider2 are both plain View, so
	 * swapping them compiles silently.
	 */
	public ImageDividerBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView itemImage,
			@NonNull final View divider, @NonNull final View divider2) {
		this.rootView = rootView;
		this.itemImage = itemImage;
		this.divider = divider;
		this.divider2 = divider2;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
