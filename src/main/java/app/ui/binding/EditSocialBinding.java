package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The two views of the one-icon editor (fragment_edit_social_icon) a value watcher works on: the
 * field it checks and the save button it turns on or off.
 */
public final class EditSocialBinding implements ViewBinding {
	@NonNull public final View rootView;

	@NonNull public final AppCompatEditText edtUserId;

	@NonNull public final AppCompatTextView saveButton;

	public EditSocialBinding(@NonNull final View rootView,
			@NonNull final AppCompatEditText edtUserId,
			@NonNull final AppCompatTextView saveButton) {
		this.rootView = rootView;
		this.edtUserId = edtUserId;
		this.saveButton = saveButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
