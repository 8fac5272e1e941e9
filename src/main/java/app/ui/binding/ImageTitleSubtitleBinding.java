/*
 * Keeps fixed references to a ConstraintLayout root, the imageOne image view and the text views
 * tvOneTitle and tvTwoDesc, all supplied by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTitleSubtitleBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView imageOne;

	@NonNull public final AppCompatTextView tvOneTitle;

	@NonNull public final AppCompatTextView tvTwoDesc;

	/**
	 * Takes imageOne, then tvOneTitle, then tvTwoDesc. The two text views share a type, so a
	 * swapped pair compiles but puts each text in the other view.
	 */
	public ImageTitleSubtitleBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView imageOne,
			@NonNull final AppCompatTextView tvOneTitle,
			@NonNull final AppCompatTextView tvTwoDesc) {
		this.rootView = rootView;
		this.imageOne = imageOne;
		this.tvOneTitle = tvOneTitle;
		this.tvTwoDesc = tvTwoDesc;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
