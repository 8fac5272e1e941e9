/*
 * Keeps fixed references to a ConstraintLayout root, a button, a Group, an image view, a
 * RecyclerView and a text view, all handed in by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatButton buttonOne;

	/**
	 * A ConstraintLayout Group sets the visibility of every view it references. Changing this one
	 * can therefore show or hide several views together.
	 */
	@NonNull public final Group group;

	@NonNull public final AppCompatImageView imageOne;

	@NonNull public final RecyclerView recyclerView;

	@NonNull public final AppCompatTextView text;

	/**
	 * Parameter order matches the field order.
	 */
	public RecyclerListBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatButton buttonOne,
			@NonNull final Group group,
			@NonNull final AppCompatImageView imageOne,
			@NonNull final RecyclerView recyclerView,
			@NonNull final AppCompatTextView text) {
		this.rootView = rootView;
		this.buttonOne = buttonOne;
		this.group = group;
		this.imageOne = imageOne;
		this.recyclerView = recyclerView;
		this.text = text;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
