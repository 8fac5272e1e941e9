/*
 * Keeps fixed references to a ConstraintLayout root, the itemImage image view and the text views
 * tvTopic and tvWhatsapp, all supplied by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextPairBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView itemImage;

	@NonNull public final AppCompatTextView tvTopic;

	@NonNull public final AppCompatTextView tvWhatsapp;

	/**
	 * Takes itemImage, tvTopic and tvWhatsapp in that order. The two text views share a type, so
	 * swapping them compiles but binds each field to the other view.
	 */
	public ImageTextPairBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatImageView itemImage,
			@NonNull final AppCompatTextView tvTopic,
			@NonNull final AppCompatTextView tvWhatsapp) {
		this.rootView = rootView;
		this.itemImage = itemImage;
		this.tvTopic = tvTopic;
		this.tvWhatsapp = tvWhatsapp;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
