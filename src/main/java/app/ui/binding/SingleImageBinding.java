/*
 * Wraps a ConstraintLayout root and one image view. They come either from views the caller already
 * holds or from inflating a layout through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView image;

	public SingleImageBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView image) {
		this.rootView = rootView;
		this.image = image;
	}

	/** Inflates a font row (item_font): the font's sample image. */
	@NonNull
	public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout parameters for the root. With attachToParent false, the row comes
		// back detached and the caller decides when to add it.
		View root = inflater.inflate(com.lanvirix.android.snapcard.R.layout.item_font, parent, attachToParent);
		// findViewById searches the root and its descendants and returns null when no view has
		// this id, which the check below turns into an exception.
		AppCompatImageView image = root.findViewById(com.lanvirix.android.snapcard.R.id.imgFont);
		if (image == null) {
			throw new NullPointerException("Missing required view with ID: imgFont");
		}
		return new SingleImageBinding((ConstraintLayout) root, image);
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
