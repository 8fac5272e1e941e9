/*
 * Inflates the activity_container layout and wraps its FrameLayout root, which getRoot hands back
 * to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.R;

import java.util.Objects;

public final class ContainerActivityBinding implements ViewBinding {
	@NonNull public final FrameLayout rootView;

	public ContainerActivityBinding(@NonNull final FrameLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public static ContainerActivityBinding
			inflate(@NonNull final LayoutInflater inflater) {
		// Inflates with no parent and without attaching. The root therefore comes back detached,
		// and its layout attributes from the XML are not resolved against any parent.
		final View view = inflater.inflate(R.layout.activity_container, null, false);
		Objects.requireNonNull(view, "rootView");
		final FrameLayout frameLayout = (FrameLayout) view;
		return new ContainerActivityBinding(frameLayout);
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
