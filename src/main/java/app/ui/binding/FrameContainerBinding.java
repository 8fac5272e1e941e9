/*
 * Wraps a single FrameLayout root supplied by the caller and returns it from getRoot. It exposes
 * no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
	@NonNull public final FrameLayout rootView;

	public FrameContainerBinding(@NonNull final FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
