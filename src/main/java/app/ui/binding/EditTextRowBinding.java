/*
 * Keeps fixed references to a row's ConstraintLayout root, an edit text, the imageButton image
 * view and the text views tvOne and tvTwo. All of them are handed in by the caller, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextRowBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatEditText editText;

	@NonNull public final AppCompatImageView imageButton;

	@NonNull public final AppCompatTextView tvOne;

	@NonNull public final AppCompatTextView tvTwo;

	/**
	 * Parameter order matches the field order, with tvOne before tvTwo. Both are
	 * AppCompatTextView, so a swap would compile unnoticed.
	 */
	public EditTextRowBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatEditText editText,
			@NonNull final AppCompatImageView imageButton,
			@NonNull final AppCompatTextView tvOne,
			@NonNull final AppCompatTextView tvTwo) {
		this.rootView = rootView;
		this.editText = editText;
		this.imageButton = imageButton;
		this.tvOne = tvOne;
		this.tvTwo = tvTwo;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
