/*
 * Keeps fixed references to a ConstraintLayout root, one button and two image views, all supplied
 * by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageButtonBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatButton buttonOne;

	@NonNull public final AppCompatImageView imageOne;

	@NonNull public final AppCompatImageView imageTwo;

	/**
	 * imageOne and imageTwo share a type and follow buttonOne in that order. Swapping them
	 * compiles but attaches each field to the other image.
	 */
	public TwoImageButtonBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatButton buttonOne,
			@NonNull final AppCompatImageView imageOne,
			@NonNull final AppCompatImageView imageTwo) {
		this.rootView = rootView;
		this.buttonOne = buttonOne;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
