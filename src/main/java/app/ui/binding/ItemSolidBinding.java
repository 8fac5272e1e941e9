package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a colour swatch row (item_solid): the swatch, the "add colour" icon and the row
 * itself, which takes the selection outline.
 */
public final class ItemSolidBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView imgAddColor;

	@NonNull public final AppCompatImageView imgColor;

	@NonNull public final ConstraintLayout viewRoot;

	public ItemSolidBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView imgAddColor,
			@NonNull final AppCompatImageView imgColor,
			@NonNull final ConstraintLayout viewRoot) {
		this.rootView = rootView;
		this.imgAddColor = imgAddColor;
		this.imgColor = imgColor;
		this.viewRoot = viewRoot;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
