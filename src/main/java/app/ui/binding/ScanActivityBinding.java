/*
 * Inflates the activity_scan layout, whose root must be a FrameLayout, and wraps that root; the
 * binding exposes no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.R;

import java.util.Objects;

public final class ScanActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ScanActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must
        // attach getRoot itself, such as through setContentView.
        View root = inflater.inflate(R.layout.activity_scan, null, false);
        // The cast runs before requireNonNull, so a root of another type throws ClassCastException
        // rather than this NullPointerException.
        return new ScanActivityBinding(Objects.requireNonNull(
                (FrameLayout) root,
                "rootView"
        ));
    }
}
