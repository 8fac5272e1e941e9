/*
 * Keeps fixed references to a row's ConstraintLayout root, circular avatar, badge image and two
 * text views. The caller finds the views and passes them in, and getRoot returns the root for the
 * host.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarRowBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final CircleImageView avatar;

	@NonNull public final AppCompatImageView badge;

	@NonNull public final AppCompatTextView detail;

	@NonNull public final AppCompatTextView title;

	/**
	 * Takes title before detail, which is the reverse of the field order. Both are
	 * AppCompatTextView, so swapped arguments still compile.
	 */
	public AvatarRowBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final CircleImageView avatar,
			@NonNull final AppCompatImageView badge,
			@NonNull final AppCompatTextView title,
			@NonNull final AppCompatTextView detail) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.badge = badge;
		this.title = title;
		this.detail = detail;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
