/*
 * Keeps fixed references to an item's ConstraintLayout root, the viewOne image view and four text
 * views, all given by the caller through the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourTextItemBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatTextView tvFour;

	@NonNull public final AppCompatTextView tvInfo;

	@NonNull public final AppCompatTextView tvOne;

	@NonNull public final AppCompatTextView tvTwo;

	@NonNull public final AppCompatImageView viewOne;

	/**
	 * Takes viewOne, tvOne, tvTwo, tvInfo and tvFour in that order, which differs from the field
	 * order. The four text views share one type, so misordered arguments compile but bind the
	 * wrong views.
	 */
	public FourTextItemBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView viewOne,
			@NonNull final AppCompatTextView tvOne,
			@NonNull final AppCompatTextView tvTwo,
			@NonNull final AppCompatTextView tvInfo,
			@NonNull final AppCompatTextView tvFour) {
		this.rootView = rootView;
		this.tvFour = tvFour;
		this.tvInfo = tvInfo;
		this.tvOne = tvOne;
		this.tvTwo = tvTwo;
		this.viewOne = viewOne;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
