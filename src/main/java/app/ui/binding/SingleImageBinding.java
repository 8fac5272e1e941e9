package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is a ConstraintLayout with one image view. getRoot returns the
 * root, not the image.
 */
public final class SingleImageBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView image;

	public SingleImageBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView image) {
		this.rootView = rootView;
		this.image = image;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
