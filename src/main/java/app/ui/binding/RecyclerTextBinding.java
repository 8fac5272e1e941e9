/*
 * Keeps fixed references to a ConstraintLayout root, a divider view, a RecyclerView and the
 * tvLinksTitle text view, all supplied by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final View divider;

	@NonNull public final RecyclerView recyclerView;

	@NonNull public final AppCompatTextView tvLinksTitle;

	/**
	 * divider is a plain View, so any view, including the list itself, would be accepted in that
	 * first slot.
	 */
	public RecyclerTextBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final View divider,
			@NonNull final RecyclerView recyclerView,
			@NonNull final AppCompatTextView tvLinksTitle) {
		this.rootView = rootView;
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.tvLinksTitle = tvLinksTitle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
