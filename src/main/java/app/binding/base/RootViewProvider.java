package app.binding.base;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implementations return the root view of their layout, never null.
 */
public interface RootViewProvider {
    @NonNull
    View getRoot();
}
