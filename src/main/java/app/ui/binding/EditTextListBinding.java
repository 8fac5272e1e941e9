/*
 * Keeps fixed references to a ConstraintLayout root, an AppCompatEditText, the imageButton image
 * view and a RecyclerView. The caller finds each view and passes it to the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EditTextListBinding implements ViewBinding {
	/**
	 * Every field is final and assigned once, so the binding stays tied to one view tree.
	 */
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatEditText editText;

	@NonNull public final AppCompatImageView imageButton;

	@NonNull public final RecyclerView recyclerView;

	public EditTextListBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatEditText editText,
			@NonNull final AppCompatImageView imageButton,
			@NonNull final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.editText = editText;
		this.imageButton = imageButton;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
